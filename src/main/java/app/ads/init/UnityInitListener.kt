/*
 * Receives Unity Ads start-up success and failure for MainActivity; neither callback changes any
 * state or reports anything.
 */
package app.ads.init

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.velmelix.igallery.ui.MainActivity

/**
 * Unity Ads start-up callback; MainActivity.showUnityInterstitial shows the ad later.
 */
class UnityInitListener(val mainActivity: MainActivity) : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
    }

    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String) {
    }
}
