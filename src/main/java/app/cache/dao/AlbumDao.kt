/*
 * Room data-access interface for the AlbumEntity table. Room generates the implementation, and
 * every method is a suspend call.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.velmelix.igallery.ui.db.cache.model.AlbumEntity

@Dao
interface AlbumDao {
    /**
     * Returns null when no row has that idAlbum.
     */
    @Query("SELECT * FROM AlbumEntity WHERE idAlbum = :id")
    suspend fun getById(id: Int): AlbumEntity?

    @Query("SELECT * FROM AlbumEntity")
    suspend fun getAll(): List<AlbumEntity>

    /**
     * Counts exact name matches. With a null name, the SQL = comparison is never true, so the
     * count is 0.
     */
    @Query("SELECT COUNT(*) FROM AlbumEntity WHERE nameAlbum = :name")
    suspend fun countByName(name: String?): Int

    @Insert
    suspend fun insert(item: AlbumEntity)

    @Update
    suspend fun update(item: AlbumEntity)

    @Delete
    suspend fun delete(item: AlbumEntity)
}
