/*
 * Wraps MainActivity.showGoogleInterstitial in a Runnable so it can be posted and run later.
 */
package app.ads.init

import com.velmelix.igallery.ui.MainActivity

/**
 * Posted at start, later for a larger library: shows the interstitial that is ready, if any.
 */
class DelayedAdRunnable(val mainActivity: MainActivity) : Runnable {
    override fun run() {
        mainActivity.showGoogleInterstitial()
    }
}
