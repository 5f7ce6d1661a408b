package com.velmelix.igallery.utils

import e.g.b.d.h.d_2

/**
 * Calls onDetail while the dialog is still showing, then dismisses it.
 */
internal class MoreDetailDetailClick(
    private val onDetail: () -> Unit,
    private val dialog: d_2
) : () -> Unit {
     override fun invoke() {
        onDetail()
        dialog.dismiss()
    }
}
