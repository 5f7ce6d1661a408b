package com.velmelix.igallery.framework.presentation.gallery_album

import android.os.Handler
import android.os.Looper
import com.velmelix.igallery.framework.MainActivity
import common.util.view.ext.openAlbumType

internal class InitOnClickLambda6(private val fragment: AlbumGalleryFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.prefUtil.isLoadingEnabled() && fragment.prefUtil.isLoadingAllowed()) {
            (fragment.activity as MainActivity).showLoading()
            // The loader shows for 400 ms, and type 3 opens 110 ms after it hides, about 510 ms in
            // all. Needs MainActivity as host when each callback runs.
            Handler(Looper.getMainLooper()).postDelayed({
                (fragment.activity as MainActivity).hideLoading()
                Handler(Looper.getMainLooper()).postDelayed({
                    fragment.openAlbumType(3)
                }, 110)
            }, 400)
        } else {
            fragment.openAlbumType(3)
        }
    }
}
