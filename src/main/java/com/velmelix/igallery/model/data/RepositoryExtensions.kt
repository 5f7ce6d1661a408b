/*
 * Turns suspend calls into result values instead of exceptions. safeApiCall wraps a network call
 * in NetworkResult with a 15-second limit. safeCacheCall wraps a cache call in the cache Result2
 * with a 2-second limit. Both rethrow plain cancellation, so the caller's coroutine still stops.
 */
package com.velmelix.igallery.model.data

import android.util.Log
import app.data.cache.result.Result2 as CacheResult
import app.data.network.result.NetworkResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException
import java.io.IOException

/**
 * Rethrows cancellation; every other failure becomes a GenericError, with 111 for timeout, 112 for I/O, 113 for
 * anything else, or the HTTP status code.
 */
suspend inline fun <T> safeApiCall(crossinline apiCall: suspend () -> T): NetworkResult<T> {
    return try {
        withTimeout(15_000) {
            // The crossinline modifier lets the lambda run inside withTimeout's block, where
            // non-local returns are not allowed.
            val response = apiCall.invoke()
            NetworkResult.Success(response)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        // TimeoutCancellationException is a subclass of CancellationException, so it must be
        // matched first; swapping the two branches would rethrow timeouts instead of returning
        // 111.
        when (e) {
            is TimeoutCancellationException -> NetworkResult.GenericError(
                111,
                "Network timeout"
            )
            is CancellationException -> throw e
            is IOException -> {
                NetworkResult.GenericError(
                    112,
                    "Network error"
                )
            }
            is HttpException -> {
                val code = e.code()
                // Reading the error body may fail; fall back to a generic message then
                val errorMessage = try {
                    // Either the response or its error body may be null, which yields null and the
                    // fallback below; a 404 with body text becomes GenericError(404, that text).
                    e.response()?.errorBody()?.string()
                } catch (exception: Exception) {
                    "Unknown network error"
                }
                NetworkResult.GenericError(code, errorMessage ?: "Unknown network error")
            }
            else -> {
                Log.e("RepositoryExtensions", "safeApiCall: ${e.message}")
                NetworkResult.GenericError(113, "Unknown network error")
            }
        }
    }
}

suspend inline fun <T> safeCacheCall(crossinline cacheCall: suspend () -> T): CacheResult<T> {
    return try {
        withTimeout(2_000) {
            val response = cacheCall.invoke()
            CacheResult.Success(response)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        when (e) {
            is TimeoutCancellationException -> CacheResult.GenericError("Cache timeout")
            is CancellationException -> throw e
            else -> {
                Log.e("RepositoryExtensions", "safeCacheCall: ${e.message}")
                // Cache failures carry only a message and no code.
                CacheResult.GenericError("Unknown cache error")
            }
        }
    }
}
