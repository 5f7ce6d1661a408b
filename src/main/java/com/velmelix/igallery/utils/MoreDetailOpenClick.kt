package com.velmelix.igallery.utils

import e.g.b.d.h.d_2

/**
 * Calls onOpen while the dialog is still showing, then dismisses it.
 */
internal class MoreDetailOpenClick(
    private val onOpen: () -> Unit,
    private val dialog: d_2
) : () -> Unit {
     override fun invoke() {
        onOpen()
        dialog.dismiss()
    }
}
