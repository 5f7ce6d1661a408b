/*
 * Runs onZoomIn, then dismisses the dialog; dismiss has not been called when the callback runs.
 */
package com.velmelix.igallery.util

import h.h.a.d.h.d

class BottomDialogMoreGalleryZoomInAction(
    private val onZoomIn: () -> Unit,
    private val dialog: d
) : () -> Unit {
    override fun invoke() {
        onZoomIn()
        dialog.dismiss()
    }
}
