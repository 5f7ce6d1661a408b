/*
 * Hands MainActivity's showUnityInterstitial a MediaItemOpenAction carrying the clicked view,
 * fragment and media.
 */
package app.gallery.main

import android.view.View
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.ui.MainActivity
import com.velmelix.igallery.ui.presentation.main.MediaItemOpenAction
import com.velmelix.igallery.ui.presentation.main.MainFragment

class MediaDetailRunnable(
    val fragment: MainFragment,
    val view: View,
    val media: Media
) : Runnable {
    /**
     * Does nothing when the fragment has no activity or it isn't MainActivity, so no action is
     * built.
     */
    override fun run() {
        (fragment.activity as? MainActivity ?: return).showUnityInterstitial(
            MediaItemOpenAction(
                view,
                fragment,
                media
            )
        )
    }

}
