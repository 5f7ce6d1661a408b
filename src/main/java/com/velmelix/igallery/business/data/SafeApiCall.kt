/*
 * Wraps a suspending network call in a 15-second timeout and turns its outcome into an ApiResult:
 * Success with the returned data, or Error with a code and message picked by the exception type,
 * so no exception reaches the caller.
 */
package com.velmelix.igallery.business.data

import android.util.Log
import com.velmelix.igallery.business.data.network.ApiResult
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException

@Suppress("EXPERIMENTAL_API_USAGE")
suspend fun <T> safeApiCall(
    apiCall: suspend () -> T
): ApiResult<T> {

    try {
        return withTimeout(15000L){
            ApiResult.Success(
                data = apiCall.invoke()
            )
        }
    }

    catch(throwable: Throwable){
        throwable.printStackTrace()
        return when(throwable){
            is TimeoutCancellationException -> {
                ApiResult.Error(111, "Network timeout")
            }
            is IOException -> {
                ApiResult.Error(112, "Network error")
            }
            is HttpException -> {
                // HTTP error responses keep the server's status code, and the error body text
                // becomes the message.
                val code = throwable.code()
                val errorBody =
                    try{
                        // use closes the body after it is read; a missing response or body, or a
                        // failure while reading it, falls back to the generic message.
                        throwable.response()?.errorBody()?.use {
                            it.string()
                        }?: "Unknown network error"
                    }catch (e:Exception){
                        "Unknown network error"
                    }
                ApiResult.Error(code, errorBody)
            }
            else -> {
                Log.e("RepositoryExtensions", "safeApiCall: ${throwable.message}", )
                ApiResult.Error(113, "Unknown network error")
            }
        }
    }
}
