/*
 * Defines the Room table row for one album. Each constructor property maps to a column whose name
 * is taken from the companion constants, so renaming a constant renames the column and changes the
 * schema.
 */
package com.velmelix.igallery.framework.datasource.cache.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * idAlbum is the primary key, so no two album rows can share an id.
 */
@Entity(tableName = AlbumEntity.TABLE_NAME)
data class AlbumEntity(
    @PrimaryKey
    @ColumnInfo(name = ID_ALBUM)
    val idAlbum: Int,

    @ColumnInfo(name = NAME_ALBUM)
    val nameAlbum: String,

    @ColumnInfo(name = URL_ALBUM)
    val urlAlbum: String,

    @ColumnInfo(name = SIZE_VIDEO)
    val sizeVideo: Int,

    @ColumnInfo(name = SIZE_IMAGE)
    val sizeImage: Int,

    @ColumnInfo(name = TIME_CREATED)
    val timeCreated: Long,

    @ColumnInfo(name = LAST_MODIFIED)
    val lastModified: Long
){
    /**
     * These strings are the table and column names Room uses when building the schema.
     */
    companion object{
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
