/*
 * Cache contract for Dummy items: a full list, a lookup by id that may return null, and
 * single-item insert, update and delete.
 */
package app.data.cache.source

import com.velmelix.igallery.model.domain.Dummy

/**
 * Uses the same suspend-style contract as the album cache. Unit calls signal only completion or
 * failure.
 */
interface DummyCacheDataSource {
    suspend fun getDummies(): List<Dummy>

    suspend fun getDummy(dummyId: Int): Dummy?

    suspend fun insertDummy(dummy: Dummy)

    suspend fun updateDummy(dummy: Dummy)

    suspend fun deleteDummy(dummy: Dummy)
}
