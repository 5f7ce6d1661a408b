package com.velmelix.igallery.business.interactors

import com.velmelix.igallery.business.data.MediaResult
import com.velmelix.igallery.business.data.network.ApiResult
import com.velmelix.igallery.business.data.safeApiCall
import com.velmelix.igallery.business.domain.Dummy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

private suspend fun GetDummies.getDummiesFlow(collector: FlowCollector<MediaResult<List<Dummy>?>>, isFetch: Boolean) {
    collector.emit(MediaResult.LoadingState<List<Dummy>?>())
    // Wait before reading the cache
    delay(1500)
    // Fetch data stored in caches
    val caches = cache.getAll()

    if (!isFetch) {
        collector.emit(MediaResult.Success(caches))
        return
    }

    val result = withContext(Dispatchers.IO) {
        safeApiCall {
            remote.getDummies()
        }
    }

    when (result) {
        is ApiResult.Success -> {
            // A null body counts as an empty list, so every cached dummy gets deleted.
            val networks = result.data ?: mutableListOf()
            val cachesClone = caches.toMutableList()

            syncDummies(networks, cachesClone)
            // query list new
            val all = cache.getAll()
            collector.emit(MediaResult.Success(all))
        }
        is ApiResult.Error -> {
            collector.emit(MediaResult.ErrorState(result.error, caches))
        }
    }
}

private suspend fun GetDummies.syncDummies(
    networks: List<Dummy>,
    caches: MutableList<Dummy>
) = withContext(Dispatchers.IO) {

    // 1. Loop through the list of network dummies
    // 2. If the dummy from the network is in the cache, remove it from the cache list
    // 3. Update the dummy in the cache
    // 4. If the dummy from the network is not in the cache, insert it
    // 5. Remove from the cache all remaining dummies

    val promise = async {
        for (dummy in networks) {
            launch {
                val cacheNote = cache.getById(dummy.id)
                if (cacheNote != null) {
                    // The launches may run in parallel on IO threads, so changes to the shared
                    // list are serialized.
                    synchronized(CacheLock) {
                        caches.remove(cacheNote)
                    }
                    cache.update(dummy)
                } else {
                    cache.insert(dummy)
                }
            }
        }
    }

    // The loop's launches are children of this async, so await returns only after every update or
    // insert has finished and `caches` holds just the entries missing from the network.
    promise.await()

    for (cached in caches) {
        // withContext returns only after these deletes complete.
        launch {
            cache.delete(cached)
        }
    }
}
