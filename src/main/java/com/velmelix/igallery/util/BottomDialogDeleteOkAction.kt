/*
 * Calls onOk, then dismisses the dialog once that callback has returned.
 */
package com.velmelix.igallery.util

import h.h.a.d.h.d

class BottomDialogDeleteOkAction(
    private val onOk: () -> Unit,
    private val dialog: d
) : () -> Unit {
    override fun invoke() {
        onOk()
        dialog.dismiss()
    }
}
