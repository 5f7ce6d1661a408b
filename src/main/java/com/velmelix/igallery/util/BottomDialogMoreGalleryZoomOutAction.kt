/*
 * Calls onZoomOut, then dismisses the dialog; usable wherever a () -> Unit fits.
 */
package com.velmelix.igallery.util

import h.h.a.d.h.d

class BottomDialogMoreGalleryZoomOutAction(
    private val onZoomOut: () -> Unit,
    private val dialog: d
) : () -> Unit {
    override fun invoke() {
        onZoomOut()
        dialog.dismiss()
    }
}
