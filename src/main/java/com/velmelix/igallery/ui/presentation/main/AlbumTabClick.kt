/*
 * Handles a tap on the Album tab. If Album is not already selected, it logs the click and switches
 * tabs. When ads may be shown, it first shows a loading view and then an interstitial.
 */
package com.velmelix.igallery.ui.presentation.main

import android.os.Handler
import android.os.Looper

import app.gallery.util.applyMainTab
import app.ui.filter.AppState

import com.velmelix.igallery.ui.MainActivity

class AlbumTabClick(private val fragment: MainFragment): () -> Unit {
    override fun invoke() {
        if (fragment.selectedTab != "Album") {
            fragment.logEvent("main_btnAlbum_click")
            // The AdMob path is checked before the Unity path, so each tap uses at most one ad
            // network.
            if (fragment.prefUtil.isAdmobEnabled() && fragment.prefUtil.canShowAds()) {
                (fragment.activity as MainActivity).showAdLoadingIfReady()
                Handler(Looper.getMainLooper()).postDelayed({

                    (fragment.activity as? MainActivity ?: return@postDelayed).showGoogleInterstitial()
                    Handler(Looper.getMainLooper()).postDelayed({
                        fragment.applyMainTab("Album")
                    }, 110)

                }, 400)

            } else if (AppState.showAds && fragment.prefUtil.canShowAds()) {
                (fragment.activity as MainActivity).showUnityLoading()
                Handler(Looper.getMainLooper()).postDelayed({
                    (fragment.activity as? MainActivity ?: return@postDelayed).showUnityInterstitial {
                        fragment.applyMainTab("Album")
                    }
                }, 500)

            } else
                fragment.applyMainTab("Album")
        }
    }
}
