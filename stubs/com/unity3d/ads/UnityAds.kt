// Stand-in for Unity Ads (not on Maven Central): initialization completes, but no ad is ever ready, so show always fails.
package com.unity3d.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * There is no load method, whereas with Unity Ads an ad is loaded through UnityAds.load before
 * show can succeed. These enums also hold only some of the SDK's values.
 */
object UnityAds {
    enum class UnityAdsInitializationError { INTERNAL_ERROR }

    enum class UnityAdsShowError { NOT_READY }

    enum class UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /** Reports completion to [initializationListener] on the main thread. */
    @JvmStatic
    fun initialize(context: Context, gameId: String, testMode: Boolean, initializationListener: IUnityAdsInitializationListener?) {
        Handler(Looper.getMainLooper()).post { initializationListener?.onInitializationComplete() }
    }

    /** Reports NOT_READY to [showListener] on the main thread. */
    @JvmStatic
    fun show(activity: Activity, placementId: String, showListener: IUnityAdsShowListener?) {
        Handler(Looper.getMainLooper()).post {
            showListener?.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad is loaded")
        }
    }
}

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()
    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String)
}

interface IUnityAdsShowListener {
    fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String)
    fun onUnityAdsShowStart(placementId: String)
    fun onUnityAdsShowClick(placementId: String)
    fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState)
}
