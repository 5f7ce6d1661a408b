package com.velmelix.igallery.utils

import e.g.b.d.h.d_2

/**
 * Calls onZoomOut while the dialog is still showing, then dismisses it.
 */
internal class MoreGalleryZoomOutClick(
    private val onZoomOut: () -> Unit,
    private val dialog: d_2
) : () -> Unit {
     override fun invoke() {
        onZoomOut()
        dialog.dismiss()
    }
}
