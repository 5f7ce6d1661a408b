/*
 * Invokes onCancel first and dismisses the held dialog only after it returns.
 */
package com.velmelix.igallery.util

import h.h.a.d.h.d

class BottomDialogDeleteCancelAction(
    private val onCancel: () -> Unit,
    private val dialog: d
) : () -> Unit {
    override fun invoke() {
        onCancel()
        dialog.dismiss()
    }
}
