/*
 * Holds one album's media counts, location and timestamps; every field is mutable, and isSelected
 * starts false.
 */
package com.velmelix.igallery.business.domain

data class Album (
    var idAlbum: Int,
    var nameAlbum: String,
    var sizeVideo: Int,
    var sizeImage: Int,
    var urlAlbum: String,
    var timeCreated: Long,
    var lastModified: Long,
    var isSelected: Boolean = false
    )
