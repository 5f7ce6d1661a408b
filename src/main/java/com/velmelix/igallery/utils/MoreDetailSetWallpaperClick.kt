package com.velmelix.igallery.utils

import e.g.b.d.h.d_2

/**
 * Calls onSetWallpaper while the dialog is still showing, then dismisses it.
 */
internal class MoreDetailSetWallpaperClick(
    private val onSetWallpaper: () -> Unit,
    private val dialog: d_2
) : () -> Unit {
     override fun invoke() {
        onSetWallpaper()
        dialog.dismiss()
    }
}
