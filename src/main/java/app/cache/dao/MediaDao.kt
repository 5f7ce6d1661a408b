/*
 * Room DAO for MediaEntity rows, all as suspend calls. Lookups filter on idAlbum, id or the
 * isFavorite flag.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.velmelix.igallery.ui.db.cache.model.MediaEntity

/**
 * Media rows of the albums. The queries are those of MediaDaoImpl; getAllMedia returns the
 * favorites only.
 */
@Dao
interface MediaDao {
    /**
     * An album with no media gives an empty list, not null.
     */
    @Query("SELECT * FROM MediaEntity WHERE idAlbum = :albumId")
    suspend fun getAllByAlbumId(albumId: Int): List<MediaEntity>

    @Query("SELECT * FROM MediaEntity")
    suspend fun getAll(): List<MediaEntity>

    /**
     * Room stores a Boolean column as INTEGER 0 or 1, so isFavorite = 1 matches the rows where the
     * flag is true.
     */
    @Query("SELECT * FROM MediaEntity WHERE isFavorite = 1 ")
    suspend fun getAllMedia(): List<MediaEntity>

    @Query("SELECT * FROM MediaEntity WHERE id = :id")
    suspend fun getById(id: Int): MediaEntity?

    @Insert
    suspend fun insert(item: MediaEntity)

    @Update
    suspend fun update(item: MediaEntity)

    @Delete
    suspend fun delete(item: MediaEntity)
}
