/*
 * Room DAO over the dummy table with suspend calls to read, insert, update and delete; Room
 * generates the body.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.velmelix.igallery.ui.db.cache.model.DummyEntity

@Dao
interface DummyDao {
    @Query("SELECT * FROM dummy")
    suspend fun getAll(): List<DummyEntity>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM dummy WHERE id = :id")
    suspend fun getById(id: Int): DummyEntity?

    @Insert
    suspend fun insert(item: DummyEntity)

    @Update
    suspend fun update(item: DummyEntity)

    @Delete
    suspend fun delete(item: DummyEntity)
}
