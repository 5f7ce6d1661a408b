/*
 * Groups lists of media, folders and date entries, each starting as an empty mutable list.
 */
package com.velmelix.igallery.business.domain

data class DataLocal (
    val listMedia: MutableList<Media> = mutableListOf(),
    val listFolder: MutableList<Folder> = mutableListOf(),
    val listDate: MutableList<DateSelect> = mutableListOf()
)
