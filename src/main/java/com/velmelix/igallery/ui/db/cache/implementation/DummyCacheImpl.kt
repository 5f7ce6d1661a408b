/*
 * Connects the dummy DAO to the dummy cache data source. Reads convert entities to domain dummies,
 * and inserts, updates and deletes convert domain dummies to entities.
 */
package com.velmelix.igallery.ui.db.cache.implementation

import app.data.cache.source.DummyCacheDataSource
import com.velmelix.igallery.model.domain.Dummy
import app.cache.dao.DummyDao
import app.cache.mapper.DummyMapper

class DummyCacheImpl(
    private val dummyDao : DummyDao,
    private val dummyMapper: DummyMapper
) : DummyCacheDataSource {
    override suspend fun getDummies(): List<Dummy> {
      // An empty table gives an empty list.
      return dummyDao.getAll().map {
          dummyMapper.toDomain(it)
      }
    }

    override suspend fun getDummy(id: Int): Dummy? {
        val data = dummyDao.getById(id)
        // Only a non-null row is mapped, so an absent id yields null.
        return data?.let { dummyMapper.toDomain(it) }
    }

    override suspend fun insertDummy(dummy: Dummy) {
        dummyDao.insert(dummyMapper.toEntity(dummy))
    }

    override suspend fun updateDummy(dummy: Dummy) {
        dummyDao.update(dummyMapper.toEntity(dummy))
    }

    override suspend fun deleteDummy(dummy: Dummy) {
        dummyDao.delete(dummyMapper.toEntity(dummy))
    }

}
