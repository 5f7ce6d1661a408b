/*
 * Loads an AdMob banner into a new AdView and, once the closure handed to BannerAdListener runs,
 * places that view in the caller's layout and reports onAdShow. loadAndShow records the callback,
 * marks the state as LOADING and passes the test unit id or the child's adsId to loadBanner. The
 * adView and callback fields are shared between loading and showing.
 */
package com.ralretia.ads.admob.ads

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Lifecycle

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.ralretia.ads.AdCallback
import com.ralretia.ads.model.AdsChild
import com.ralretia.ads.utils.AdsConfig
import com.ralretia.ads.utils.StateLoadAd

class AdmobBanner : AdmobAds() {
    var callback: AdCallback? = null
    private var stateLoadAd = StateLoadAd.NONE

    override fun loadAndShow(
        activity: Activity,
        adsChild: AdsChild,
        loadingText: String?,
        layout: ViewGroup?,
        layoutAds: View?,
        lifecycle: Lifecycle?,
        delayTime: Long?,
        callback: AdCallback?
    ) {
        this.callback = callback
        // This overwrites any size the caller set, so loadBanner always resolves to
        // MEDIUM_RECTANGLE from this path.
        adsChild.adsSize = "MEDIUM_RECTANGLE_300x250"
        // Runs once the banner has loaded and puts it into the layout
        val runBlurringBanner = {
            checkShowBanner(activity, adsChild, loadingText, layout)
        }

        val call = callback
        stateLoadAd = StateLoadAd.LOADING
        this.callback = call

        // In test mode the child's own adsId is ignored and a fixed test unit id is used.
        if (AdsConfig.isTestAds) {
            loadBanner(activity, "ca-app-pub-3940256099942544/6300978111", adsChild, runBlurringBanner)
        } else {
            loadBanner(activity, adsChild.adsId, adsChild, runBlurringBanner)
        }
    }

    var adView: AdView? = null

    private fun loadBanner(
        activity: Activity,
        adUnit: String?,
        adsChild: AdsChild,
        runBlurringBanner: () -> Unit
    ) {
        adView = AdView(activity)
        var adSize = AdSize.BANNER
        // A size string that matches no branch keeps the BANNER default.
        when (adsChild.adsSize) {
            "BANNER_320x50" -> adSize = AdSize.BANNER
            "FULL_BANNER_468x60" -> adSize = AdSize.FULL_BANNER
            "LARGE_BANNER_320x100 " -> adSize = AdSize.LARGE_BANNER
            "LEADERBOARD_728x90" -> adSize = AdSize.LEADERBOARD
            "MEDIUM_RECTANGLE_300x250" -> adSize = AdSize.MEDIUM_RECTANGLE
            "SMART_BANNER " -> adSize = AdSize.SMART_BANNER
        }
        adView?.setAdSize(adSize)
        adView?.setBackgroundColor(Color.WHITE)
        adView?.adUnitId = adUnit
        val builder = AdRequest.Builder()
        adView?.loadAd(builder.build())

        adView?.onPaidEventListener = BannerPaidEventListener(this)
        adView?.adListener =
            BannerAdListener(this, activity, adsChild, runBlurringBanner)
    }

    private fun checkShowBanner(
        activity: Activity,
        adsChild: AdsChild,
        loadingText: String?,
        layout: ViewGroup?
    ) {
        // If there is no adView or no layout, nothing is shown and onAdShow is not called, and a
        // toast appears only in debug builds.
        if (adView != null && layout != null) {
            // Clearing first leaves this banner as the layout's only child, replacing any earlier
            // ad.
            layout.removeAllViews()
            layout.addView(adView)

            val call = callback
            call?.onAdShow("google", "banner")
        } else {
            if (AdsConfig.isDebug) {
                Toast.makeText(
                    activity,
                    "layout ad native not null",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
