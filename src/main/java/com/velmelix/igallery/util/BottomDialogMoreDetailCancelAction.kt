/*
 * Invokes onCancel, then dismisses the dialog; a throwing callback skips the dismiss.
 */
package com.velmelix.igallery.util

import h.h.a.d.h.d

class BottomDialogMoreDetailCancelAction(
    private val onCancel: () -> Unit,
    private val dialog: d
) : () -> Unit {
    override fun invoke() {
        onCancel()
        dialog.dismiss()
    }
}
