/*
 * Describes one media item as a Room row keyed by id and tied to an album through idAlbum. Column
 * names come from the companion constants. timeAddToAlbum is the only var, so it can change on an
 * existing instance. Because it is a data class property, that change also alters equals and
 * hashCode.
 */
package com.velmelix.igallery.framework.datasource.cache.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = MediaEntity.TABLE_NAME)
data class MediaEntity(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val id: Int,

    @ColumnInfo(name = ID_ALBUM)
    val idAlbum: Int = -1,

    @ColumnInfo(name = NAME)
    val name: String,

    @ColumnInfo(name = IS_IMAGE)
    val isImage: Int,

    @ColumnInfo(name = TYPE_MEDIA)
    val typeMedia: String,

    @ColumnInfo(name = MediaEntity.URI)
    val uri: String,

    @ColumnInfo(name = PATH)
    val path: String,

    @ColumnInfo(name = PATH_FOLDER_ORIGIN)
    val pathFolderOrigin: String,

    @ColumnInfo(name = SIZE)
    val size: Long,

    @ColumnInfo(name = IS_HIDE)
    val isHide: Boolean,

    @ColumnInfo(name = TIME_CREATED)
    val timeCreated: Long,

    @ColumnInfo(name = TIME_ADD_TO_ALBUM)
    var timeAddToAlbum: Long,

    @ColumnInfo(name = IS_FAVORITE)
    val isFavorite: Int

) {
    companion object {
        const val TABLE_NAME = "MediaEntity"
        const val ID = "id"
        const val ID_ALBUM = "idAlbum"
        const val NAME = "name"
        /**
         * isImage and isFavorite are declared as Int columns. isHide is a Boolean, which Room
         * stores as an integer 0 or 1.
         */
        const val IS_IMAGE = "isImage"
        const val TYPE_MEDIA = "typeMedia"
        const val URI = "uri"
        const val PATH = "path"
        const val PATH_FOLDER_ORIGIN = "pathFolderOrigin"
        const val SIZE = "size"
        const val IS_HIDE = "isHide"
        const val TIME_CREATED = "timeCreated"
        const val TIME_ADD_TO_ALBUM = "timeAddToAlbum"
        const val IS_FAVORITE = "isFavorite"
    }
}
