package app.ads.init

import android.content.Context
import android.net.ConnectivityManager
import android.os.RemoteException
import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.velmelix.igallery.ui.MainActivity
import com.unity3d.ads.UnityAds
import e.g.b.c.a.a0.a
import e.g.b.c.a.e_2
import e.g.b.c.a.z.a.l2
import e.g.b.c.a.z.a.m2
import e.g.b.c.a.z.a.o2
import e.g.b.c.a.z.a.p2
import e.g.b.c.a.z.a.s
import e.g.b.c.h.a.de0
import e.g.b.c.h.a.fv
import e.g.b.c.h.a.oe0
import e.g.b.c.h.a.r40
import e.g.b.c.h.a.vt

/**
 * Listener for one interstitial ad. Its load state is kept in prefUtil, and when an error happens
 * while online it falls back to AdMob or Unity Ads.
 */
class InterstitialAdHandler(val mainActivity: MainActivity) : InterstitialAdListener {
    override fun onInterstitialDisplayed(ad: Ad) {
        try {
            // Any exception while dismissing is swallowed, so showing the ad never fails because
            // of the loading dialog.
            mainActivity.loadingHelper.dialog().dismiss()
        } catch (e: Exception) {
        }


    }

    override fun onInterstitialDismissed(ad: Ad) {
        mainActivity.prefUtil.setAdsLoaded(false)
    }

    override fun onError(ad: Ad, adError: AdError) {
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
            // If the connectivity lookup throws, conn stays false and no fallback network is
            // tried.
            conn = isWiFi || isMobile
        } catch (e: Exception) {
            System.err.println(e.toString())
        }
        if (conn) {
            // AdMob is the default. Unity Ads is used only when "admobLoad" has been stored as
            // false.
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
        val listener = AdmobInitListener.INSTANCE
        val settingManager = p2.b()
        // Register the listener; initialization is only started by the first caller
        var startInitialization = false
        synchronized(settingManager.a) {
            // Three states under one lock. If setup is in progress, the listener is queued. If it
            // is done, the listener is called at once. Otherwise this caller marks setup as
            // running and starts it.
            if (settingManager.c) {
                settingManager.b.add(listener)
            } else if (settingManager.d) {
                listener.a(settingManager.a())
            } else {
                settingManager.c = true
                settingManager.b.add(listener)
                startInitialization = true
            }
        }
        if (startInitialization) {
            synchronized(settingManager.e_4) {
                try {
                    settingManager.e(activity)
                    settingManager.f.M2(o2(settingManager))
                    settingManager.f.n1(r40())
                } catch (e: RemoteException) {
                    // A RemoteException is only logged, and setup still goes on to pick a thread.
                    oe0.h("MobileAdsSettingManager initialization failed", e)
                }
                vt.c(activity)
                // Both thread choices also need the vt.Y7 setting. When neither pair holds, setup
                // runs synchronously on the calling thread.
                if (fv.a.e() as Boolean && s.d.c.a(vt.Y7) as Boolean) {
                    oe0.b("Initializing on bg thread")
                    de0.a.execute(l2(settingManager, activity, listener))
                } else if (fv.b.e() as Boolean && s.d.c.a(vt.Y7) as Boolean) {
                    de0.b.execute(m2(settingManager, activity, listener))
                } else {
                    oe0.b("Initializing on calling thread")
                    settingManager.d(activity)
                }
            }
        }
        // The interstitial request is sent on every call, whether or not this call started setup.
        val adRequest = e_2(e_2.a())
        a.b(activity, activity.adUnitId, adRequest, AdmobInterstitialLoadCallback(activity))
    }

    private fun initUnityAds() {
        UnityAds.initialize(
            mainActivity,
            "UNITY_GAME_ID",
            false,
            UnityInitListener(mainActivity)
        )

    }

}
