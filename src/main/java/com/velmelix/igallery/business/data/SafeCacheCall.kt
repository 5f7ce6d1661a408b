/*
 * Follows the same pattern for local cache calls: the call gets a 2-second timeout, and its result
 * or failure becomes a CacheResult, which carries only a message on error.
 */
package com.velmelix.igallery.business.data

import android.util.Log
import com.velmelix.igallery.business.data.cache.CacheResult
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

@Suppress("EXPERIMENTAL_API_USAGE")
suspend fun <T> safeCacheCall(
    cacheCall: suspend () -> T
): CacheResult<T> {

    try {
        return withTimeout(2000L){
            CacheResult.Success(
                data = cacheCall.invoke()
            )
        }
    }

    catch(throwable: Throwable){
        throwable.printStackTrace()
        // Only a timeout gets its own message; any other throwable is logged and reported as an
        // unknown cache error.
        return when(throwable){
            is TimeoutCancellationException -> {
                CacheResult.Error("Cache timeout")
            }
            else -> {
                Log.e("RepositoryExtensions", "safeCacheCall: ${throwable.message}", )
                CacheResult.Error("Unknown cache error")
            }
        }
    }
}
