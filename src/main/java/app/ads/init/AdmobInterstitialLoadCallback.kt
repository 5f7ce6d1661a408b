/*
 * Turns the outcome of each interstitial load into MainActivity's googleInterstitialAd: a
 * successful load replaces the field and a failed load clears it.
 */
package app.ads.init

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.velmelix.igallery.ui.MainActivity

/**
 * Keeps the loaded AdMob interstitial on the activity, which shows it when it is not null.
 */
class AdmobInterstitialLoadCallback(val mainActivity: MainActivity) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        mainActivity.googleInterstitialAd = ad
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Clearing on failure also drops any ad kept from an earlier load, so a failed reload
        // leaves nothing to show.
        mainActivity.googleInterstitialAd = null
    }
}
