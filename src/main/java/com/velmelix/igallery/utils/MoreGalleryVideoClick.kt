package com.velmelix.igallery.utils

import e.g.b.d.h.d_2

/**
 * Calls onVideo while the dialog is still showing, then dismisses it.
 */
internal class MoreGalleryVideoClick(
    private val onVideo: () -> Unit,
    private val dialog: d_2
) : () -> Unit {
     override fun invoke() {
        onVideo()
        dialog.dismiss()
    }
}
