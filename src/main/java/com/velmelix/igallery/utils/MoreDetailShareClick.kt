package com.velmelix.igallery.utils

import e.g.b.d.h.d_2

/**
 * Calls onShare while the dialog is still showing, then dismisses it.
 */
internal class MoreDetailShareClick(
    private val onShare: () -> Unit,
    private val dialog: d_2
) : () -> Unit {
     override fun invoke() {
        onShare()
        dialog.dismiss()
    }
}
