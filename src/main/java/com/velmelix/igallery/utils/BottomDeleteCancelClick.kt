package com.velmelix.igallery.utils

import e.g.b.d.h.d_2

/**
 * Runs onCancel first, then dismisses, so the dialog is still up meanwhile.
 */
internal class BottomDeleteCancelClick(
    private val onCancel: () -> Unit,
    private val dialog: d_2
) : () -> Unit {
     override fun invoke() {
        onCancel()
        dialog.dismiss()
    }
}
