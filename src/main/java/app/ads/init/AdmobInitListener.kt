/*
 * Receives the Mobile Ads SDK's start-up result as one shared object; the status it is given is
 * never read here.
 */
package app.ads.init

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Mobile Ads start-up callback; InterstitialAdHandler loads its ad whatever the status says.
 */
object AdmobInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
    }
}
