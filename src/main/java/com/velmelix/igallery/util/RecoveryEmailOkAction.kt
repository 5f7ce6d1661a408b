/*
 * Dismisses the dialog and afterwards runs onOk, taking no arguments itself.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class RecoveryEmailOkAction(
    private val dialog: Dialog,
    private val onOk: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onOk()
    }
}
