package com.velmelix.igallery.utils

import e.g.b.d.h.d_2

/**
 * Calls onPhoto while the dialog is still showing, then dismisses it.
 */
internal class MoreGalleryPhotoClick(
    private val onPhoto: () -> Unit,
    private val dialog: d_2
) : () -> Unit {
     override fun invoke() {
        onPhoto()
        dialog.dismiss()
    }
}
