/*
 * Serves the Dummy list as a flow of Resource states, reading the cache and, when asked,
 * refreshing that cache from the network. getDummies emits Loading, pauses, and reads the cache. A
 * successful network call goes through syncDummies, which inserts new items, updates known ones
 * and deletes cached items the network no longer returns. The cache is then read again and
 * emitted. On a generic error, the cached list is returned along with the error code.
 */
package com.velmelix.igallery.model.interactors

import app.data.resource.Resource
import app.data.cache.source.DummyCacheDataSource
import app.data.di.DataModule
import app.data.network.result.NetworkResult
import app.data.network.source.DummyNetworkDataSource
import com.velmelix.igallery.model.data.safeApiCall
import com.velmelix.igallery.model.domain.Dummy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetDummies(
    private val dummyCacheDataSource: DummyCacheDataSource,
    private val dummyNetworkDataSource: DummyNetworkDataSource
) {

    fun getDummies(isFetch: Boolean): Flow<Resource<List<Dummy>>> = flow {
        emit(Resource.Loading())
        delay(1500)
        val dummyCacheList = dummyCacheDataSource.getDummies()
        // Without isFetch, the network is never called and the cached list is the final result.
        if (!isFetch) {
            emit(Resource.Success(dummyCacheList))
            return@flow
        }
        val result = safeApiCall {
            dummyNetworkDataSource.getDummies()
        }
        when (result) {
            is NetworkResult.Success -> {
                // A null body becomes an empty list, so the sync deletes every cached entry.
                val dummyNetworkList = result.value ?: arrayListOf()
                // syncDummies removes matched entries from this list, so it gets a mutable copy
                // rather than the emitted cache list.
                syncDummies(dummyCacheList.toMutableList(), dummyNetworkList)
                // The cache is re-read so the emitted list reflects the inserts, updates and
                // deletes.
                emit(
                    Resource.Success(
                        dummyCacheDataSource.getDummies()
                    )
                )
            }

            is NetworkResult.GenericError -> {
                emit(
                    Resource.Error(
                        result.code,
                        dummyCacheList
                    )
                )
            }

        }
    }

    private suspend fun syncDummies(
        caches: MutableList<Dummy>,
        networks: List<Dummy>
    ) = withContext(Dispatchers.IO) {
        // Each launch is a child of this async, so await returns only after every insert or update
        // has finished.
        val promise = async {
            for (dummy in networks) {
                launch {
                    val cacheEntity = dummyCacheDataSource.getDummy(dummy.id)
                    if (cacheEntity == null) {
                        dummyCacheDataSource.insertDummy(dummy)
                    } else {
                        // Concurrent children remove from the same list, so access is serialized;
                        // remove matches by equals against the fetched cache entity.
                        synchronized(DataModule.instance) {
                            caches.remove(cacheEntity)
                        }
                        dummyCacheDataSource.updateDummy(dummy)
                    }
                }
            }
        }
        promise.await()
        // Entries still left in caches were not returned by the network, so they are deleted
        for (cached in caches) {
            // withContext returns only once these delete children complete.
            launch {
                dummyCacheDataSource.deleteDummy(cached)
            }
        }

    }
}
