package com.velmelix.igallery.utils

import e.g.b.d.h.d_2

/**
 * Calls onAllMedia while the dialog is still showing, then dismisses it.
 */
internal class MoreGalleryAllMediaClick(
    private val onAllMedia: () -> Unit,
    private val dialog: d_2
) : () -> Unit {
     override fun invoke() {
        onAllMedia()
        dialog.dismiss()
    }
}
