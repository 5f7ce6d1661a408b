/*
 * Runs onOpen, then dismisses the dialog it was constructed with, in that order.
 */
package com.velmelix.igallery.util

import h.h.a.d.h.d

class BottomDialogMoreDetailOpenAction(
    private val onOpen: () -> Unit,
    private val dialog: d
) : () -> Unit {
    override fun invoke() {
        onOpen()
        dialog.dismiss()
    }
}
