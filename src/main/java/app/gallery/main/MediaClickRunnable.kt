/*
 * Shows an interstitial through MainActivity, then posts MediaClickRunnable2 with the same view,
 * fragment and media to the main thread 110 ms later.
 */
package app.gallery.main

import android.os.Handler
import android.os.Looper
import android.view.View
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.ui.MainActivity
import com.velmelix.igallery.ui.presentation.main.MainFragment

class MediaClickRunnable(val fragment: MainFragment, val view: View, val media: Media) : Runnable {
    override fun run() {
        // A detached fragment or a different activity stops here.
        val activity = fragment.activity as? MainActivity ?: return
        activity.showGoogleInterstitial()

        Handler(Looper.getMainLooper()).postDelayed(MediaClickRunnable2(view, fragment, media), 110L)
    }
}
