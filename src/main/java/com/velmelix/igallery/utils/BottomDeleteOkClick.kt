package com.velmelix.igallery.utils

import e.g.b.d.h.d_2

/**
 * Runs onOk first and dismisses after, so the dialog is still up meanwhile.
 */
internal class BottomDeleteOkClick(
    private val onOk: () -> Unit,
    private val dialog: d_2
) : () -> Unit {
     override fun invoke() {
        onOk()
        dialog.dismiss()
    }
}
