/*
 * Sends every end of a Unity interstitial to one close step. Both a show failure and a completed
 * showing call close, while start and click do nothing. close dismisses MainActivity's loading
 * dialog, ignoring any exception, and then runs onCloseAd. The caller's continuation therefore
 * runs once for each failure or completion callback.
 */
package app.ads.init

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.velmelix.igallery.ui.MainActivity

/**
 * Closes the loading dialog and runs onCloseAd once the Unity interstitial is over, shown or not.
 */
class UnityInterstitialListener(val mainActivity: MainActivity, val onCloseAd: () -> Unit) : IUnityAdsShowListener {
    override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
        close()
    }

    override fun onUnityAdsShowStart(placementId: String) {
    }

    override fun onUnityAdsShowClick(placementId: String) {
    }

    override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
        close()
    }

    private fun close() {
        // No dialog was shown when the ad was skipped before loading.
        try {
            mainActivity.loadingHelper.dialog.dismiss()
        } catch (e: Exception) {
        }
        // Runs even when dismiss threw, so the flow that follows the ad does not stall on the
        // dialog.
        onCloseAd()
    }
}
