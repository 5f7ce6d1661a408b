/*
 * Runs onCancel before dismissing the dialog; an exception from onCancel skips dismissal.
 */
package com.velmelix.igallery.util

import h.h.a.d.h.d

class BottomDialogMoreGalleryCancelAction(
    private val onCancel: () -> Unit,
    private val dialog: d
) : () -> Unit {
    override fun invoke() {
        onCancel()
        dialog.dismiss()
    }
}
