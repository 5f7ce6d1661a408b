package com.velmelix.igallery.model.domain

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

/**
 * One photo or video: a MediaStore row, or a row of the media table when it sits in an album.
 * isImage is 2 for an image (Folder.IS_IMAGE) and 1 for a video; isFavorite is 1 for a favorite.
 */
data class Media(
    var id: Int,
    var idAlbum: Int,
    val name: String,
    val isImage: Int,
    val typeMedia: String,
    var uri: String,
    var path: String,
    val pathFolderOrigin: String,
    val size: Long,
    val isHide: Boolean,
    val timeCreated: Long,
    val dateSelect: String = "",
    val idFolder: Long = 0L,
    var timeAddToAlbum: Long,
    var isSelected: Boolean = false,
    val duration: Long = 0L,
    var isFavorite: Int = 0
) {
    /** The item's MediaStore Uri: its id under the external images or video collection, by its type. */
    fun contentUri(): Uri = ContentUris.withAppendedId(
        if (isImage == 2) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        id.toLong()
    )
}
