// Stand-in for Google Mobile Ads' AppOpenAd (play-services-ads is not on Maven Central): load always reports "no fill".
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class AppOpenAd {
    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, orientation: Int, loadCallback: AppOpenAdLoadCallback) =
            LoadAdError.postNoFill(loadCallback)
    }
}
