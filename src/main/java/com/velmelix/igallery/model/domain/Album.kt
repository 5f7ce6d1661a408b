/*
 * Holds one album's id, name, video and image size values, URL, timestamps and a selection flag.
 */
package com.velmelix.igallery.model.domain

data class Album(
    var idAlbum: Int,
    var nameAlbum: String,
    var sizeVideo: Int,
    var sizeImage: Int,
    var urlAlbum: String,
    var timeCreated: Long,
    var lastModified: Long,
    var isSelected: Boolean = false
)
