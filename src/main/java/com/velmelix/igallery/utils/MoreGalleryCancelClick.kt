package com.velmelix.igallery.utils

import e.g.b.d.h.d_2

/**
 * Calls onCancel while the dialog is still showing, then dismisses it.
 */
internal class MoreGalleryCancelClick(
    private val onCancel: () -> Unit,
    private val dialog: d_2
) : () -> Unit {
     override fun invoke() {
        onCancel()
        dialog.dismiss()
    }
}
