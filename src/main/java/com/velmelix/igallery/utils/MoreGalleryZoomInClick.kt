package com.velmelix.igallery.utils

import e.g.b.d.h.d_2

/**
 * Calls onZoomIn while the dialog is still showing, then dismisses it.
 */
internal class MoreGalleryZoomInClick(
    private val onZoomIn: () -> Unit,
    private val dialog: d_2
) : () -> Unit {
     override fun invoke() {
        onZoomIn()
        dialog.dismiss()
    }
}
