/*
 * Bundles mutable lists of media, folders and dates, each empty unless supplied.
 */
package com.velmelix.igallery.model.domain

data class DataLocal(
    val listMedia: MutableList<Media> =  mutableListOf(),
    val listFolder: MutableList<Folder> =  mutableListOf(),
    val listDate: MutableList<DateSelect> =  mutableListOf(),
)
