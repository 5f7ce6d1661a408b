/*
 * Defines the Room table row for an album. The companion constants name the table and its columns.
 */
package com.velmelix.igallery.ui.db.cache.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AlbumEntity.TABLE_NAME)
data class AlbumEntity(
    @PrimaryKey(autoGenerate = true)
    val idAlbum: Int,
    val nameAlbum: String,
    val urlAlbum: String,
    val sizeVideo: Int,
    val sizeImage: Int,
    val timeCreated: Long,
    val lastModified: Long
) {
    /**
     * Each constant repeats a property name exactly, since Room names columns after properties.
     * Renaming a property without its constant makes the two diverge.
     */
    companion object {
        const val TABLE_NAME = "AlbumEntity"
        const val ID_ALBUM = "idAlbum"
        const val NAME_ALBUM = "nameAlbum"
        const val URL_ALBUM = "urlAlbum"
        const val SIZE_VIDEO = "sizeVideo"
        const val SIZE_IMAGE = "sizeImage"
        const val TIME_CREATED = "timeCreated"
        const val LAST_MODIFIED = "lastModified"
    }
}
