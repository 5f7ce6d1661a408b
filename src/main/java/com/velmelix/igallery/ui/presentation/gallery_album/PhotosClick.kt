/*
 * Opens album type 0 from the album screen. When ads are enabled and allowed, the activity first
 * shows its ad loader, then the interstitial, and only then the album opens. Otherwise the album
 * opens at once.
 */
package com.velmelix.igallery.ui.presentation.gallery_album

import android.os.Handler
import android.os.Looper
import app.gallery.util.openAlbumType
import com.velmelix.igallery.ui.MainActivity

internal class PhotosClick(private val fragment: AlbumGalleryFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.prefUtil.isAdmobEnabled() && fragment.prefUtil.canShowAds()) {
            (fragment.activity as MainActivity).showAdLoadingIfReady()
            // The loader shows for 400 ms, then the interstitial, and type 0 opens 110 ms later, about 510 ms in
            // all. Needs MainActivity as host when each callback runs.
            Handler(Looper.getMainLooper()).postDelayed({
                (fragment.activity as? MainActivity ?: return@postDelayed).showGoogleInterstitial()
                Handler(Looper.getMainLooper()).postDelayed({
                    // isAdded guards the late open: if the user left the screen during the ad,
                    // nothing opens.
                    if (fragment.isAdded) fragment.openAlbumType(0)
                }, 110)
            }, 400)
        } else {
            fragment.openAlbumType(0)
        }
    }
}
