/*
 * Dismisses the dialog first, then runs onConfirm with it already closed.
 */
package com.velmelix.igallery.utils

import android.app.Dialog

internal class SetupPasswordConfirmClick(
    private val dialog: Dialog,
    private val onConfirm: () -> Unit
) : () -> Unit {
     override fun invoke() {
        dialog.dismiss()
        onConfirm()
    }
}
