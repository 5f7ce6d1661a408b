// Stand-in for Facebook Audience Network's Ad, AdError and listeners (not on Maven Central): no ad ever loads.
package com.facebook.ads

import android.os.Handler
import android.os.Looper

interface Ad {
    fun destroy()
}

class AdError(val errorCode: Int, val errorMessage: String) {
    companion object {
        @JvmField
        val NO_FILL = AdError(1001, "No fill")

        /** Tells [listener] "no fill" for [ad] later, on the main thread, as a real failed load would. */
        internal fun postNoFill(ad: Ad, listener: AdListener?) {
            if (listener == null) return
            // Always reports no fill, whereas the Audience Network SDK calls onAdLoaded when an ad
            // is served.
            Handler(Looper.getMainLooper()).post { listener.onError(ad, NO_FILL) }
        }
    }
}

interface AdListener {
    fun onError(ad: Ad, adError: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

interface NativeAdListener : AdListener {
    fun onMediaDownloaded(ad: Ad)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}
