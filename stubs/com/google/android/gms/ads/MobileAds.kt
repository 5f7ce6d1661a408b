// Stand-in for Google Mobile Ads' MobileAds (play-services-ads is not on Maven Central): initialization completes at once, with no adapters.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Only the listener form of initialize exists here; the SDK also offers initialize(context)
 * without a listener.
 */
object MobileAds {
    /** Reports completion to [listener] on the main thread. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(object : InitializationStatus {}) }
    }
}
