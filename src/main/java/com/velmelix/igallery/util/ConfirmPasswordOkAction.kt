/*
 * Dismisses the dialog first, then calls onOk, so onOk runs after dismissal.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class ConfirmPasswordOkAction(
    private val dialog: Dialog,
    private val onOk: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onOk()
    }
}
