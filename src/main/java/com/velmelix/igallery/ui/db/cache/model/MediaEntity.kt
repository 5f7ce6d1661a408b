package com.velmelix.igallery.ui.db.cache.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room keeps one row per id, the primary key, which Room assigns when a row is inserted with id 0.
 * idAlbum falls back to -1 when not given, and timeAddToAlbum is the only mutable field.
 */
@Entity(tableName = MediaEntity.TABLE_NAME)
data class MediaEntity(
    @PrimaryKey(autoGenerate = true)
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
    @ColumnInfo(name = URI)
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
    val isFavorite: Int,
) {
    /**
     * These strings are the stored table and column names, so renaming one changes the schema and
     * needs a Room migration.
     */
    companion object {
        const val TABLE_NAME = "MediaEntity"
        const val ID = "id"
        const val ID_ALBUM = "idAlbum"
        const val NAME = "name"
        const val IS_IMAGE = "isImage"
        const val TYPE_MEDIA = "typeMedia"
        const val URI = "uri"
        const val PATH = "path"
        const val PATH_FOLDER_ORIGIN = "pathFolderOrigin"
        const val SIZE = "size"
        const val TIME_CREATED = "timeCreated"
        const val TIME_ADD_TO_ALBUM = "timeAddToAlbum"
        const val IS_HIDE = "isHide"
        const val IS_FAVORITE = "isFavorite"

    }
}
