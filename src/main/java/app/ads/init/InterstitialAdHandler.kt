/*
 * Reacts to the events of a Facebook Audience Network interstitial for MainActivity. It keeps a
 * loaded flag in prefUtil in step with those events and closes the activity's loading dialog once
 * the ad is shown. When the ad fails and a Wi-Fi or mobile network is connected, it falls back to
 * another ad network: AdMob when the "admobLoad" preference is true or unset, otherwise Unity Ads.
 * With no connection, no fallback is tried.
 */
package app.ads.init

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.velmelix.igallery.ui.MainActivity
import com.unity3d.ads.UnityAds

class InterstitialAdHandler(val mainActivity: MainActivity) : InterstitialAdListener {
    /**
     * Any exception from dismissing the loading dialog is ignored.
     */
    override fun onInterstitialDisplayed(ad: Ad) {
        try {
            mainActivity.loadingHelper.dialog.dismiss()
        } catch (e: Exception) {
        }


    }

    /**
     * This pairs with onAdLoaded: the flag is true only between a successful load and the ad being
     * closed.
     */
    override fun onInterstitialDismissed(ad: Ad) {
        mainActivity.prefUtil.setAdsLoaded(false)
    }

    override fun onError(ad: Ad, adError: AdError) {
        // conn stays false if the connectivity lookup throws, and the fallback below is then
        // skipped.
        var conn = false
        try {
            val cm =
                mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val netInfo = cm!!.allNetworkInfo
            var isWiFi = false
            var isMobile = false
            for (inf in netInfo) {
                if (inf.typeName.equals("WIFI", ignoreCase = true)) if (inf.isConnected) isWiFi =
                    true
                if (inf.typeName.equals("MOBILE", ignoreCase = true)) if (inf.isConnected) isMobile =
                    true
            }
            conn = isWiFi || isMobile
        } catch (e: Exception) {
            System.err.println(e.toString())
        }
        if (conn) {
            // The preference defaults to true, so AdMob is chosen unless false was stored.
            if (mainActivity.prefUtil.prefs.getBoolean("admobLoad", true)) {
                initAdmob()
            } else {
                initUnityAds()
            }
        }

    }

    override fun onAdLoaded(ad: Ad) {
        mainActivity.prefUtil.setAdsLoaded(true)
        Log.i("testADDDDD", "load")
    }

    override fun onAdClicked(ad: Ad) {}
    override fun onLoggingImpression(ad: Ad) {}

    private fun initAdmob() {
        val activity = mainActivity
        MobileAds.initialize(activity, AdmobInitListener)
        InterstitialAd.load(activity, activity.adUnitId, AdRequest.Builder().build(), AdmobInterstitialLoadCallback(activity))
    }

    /**
     * The third argument is Unity's test-mode flag, so real ads are requested.
     */
    private fun initUnityAds() {
        UnityAds.initialize(
            mainActivity,
            "UNITY_GAME_ID",
            false,
            UnityInitListener(mainActivity)
        )

    }

}
