/*
 * Backs the dummy cache interface with the dummy DAO. It maps entities to domain objects on reads
 * and maps domain objects to entities before each insert, update or delete, and keeps no state of
 * its own.
 */
package com.velmelix.igallery.framework.datasource.cache.implementation

import com.velmelix.igallery.business.domain.Dummy
import com.velmelix.igallery.framework.datasource.cache.database.DummyDao
import com.velmelix.igallery.framework.datasource.cache.mappers.DummyEntityMapper
import com.velmelix.igallery.business.data.cache.abstraction.DummyCache

class DummyCacheImpl (
    private val dummyDao: DummyDao,
    private val dummyMapper: DummyEntityMapper
): DummyCache {
    override suspend fun getDummies(): List<Dummy> {
        return dummyDao.getDummies().map {
            dummyMapper.toDomain(it)
        }
    }

    override suspend fun getDummyById(id: Int): Dummy? {
        // Returns null without calling the mapper when the DAO finds no row for the id.
        return dummyDao.getDummyById(id)?.let { dummyMapper.toDomain(it) }
    }

    override suspend fun insertDummy(dummy: Dummy) {
        // The DAO call's result is returned, so it has to be Unit to match this signature.
        return dummyDao.insert(dummyMapper.toEntity(dummy))
    }

    override suspend fun updateDummy(dummy: Dummy) {
        return dummyDao.update(dummyMapper.toEntity(dummy))
    }

    override suspend fun deleteDummy(dummy: Dummy) {
        return dummyDao.delete(dummyMapper.toEntity(dummy))
    }

}
