// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads is not on Maven Central): load always reports "no fill", so none exists.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Lacks the SDK's setFullScreenContentCallback and other members; only show is declared.
 */
abstract class InterstitialAd {
    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) =
            LoadAdError.postNoFill(loadCallback)
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
