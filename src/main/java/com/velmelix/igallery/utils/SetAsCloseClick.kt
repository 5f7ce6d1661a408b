/*
 * Runs onClose while the dialog still shows, then dismisses it.
 */
package com.velmelix.igallery.utils

import android.app.Dialog

internal class SetAsCloseClick(
    private val onClose: () -> Unit,
    private val dialog: Dialog
) : () -> Unit {
     override fun invoke() {
        onClose()
        dialog.dismiss()
    }
}
