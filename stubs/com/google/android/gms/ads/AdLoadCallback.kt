// Stand-in for Google Mobile Ads' AdLoadCallback and LoadAdError (play-services-ads is not on Maven Central): loads only ever fail with "no fill".
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

/**
 * Unlike the SDK's LoadAdError, this one does not extend AdError and has no response info or
 * cause.
 */
class LoadAdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "LoadAdError(code=$code, message=$message, domain=$domain)"

    companion object {
        internal const val ERROR_CODE_NO_FILL = 3

        /** Tells [callback] "no fill" later, on the main thread, as a real failed load would. */
        internal fun postNoFill(callback: AdLoadCallback<*>) {
            Handler(Looper.getMainLooper()).post {
                callback.onAdFailedToLoad(LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"))
            }
        }
    }
}
