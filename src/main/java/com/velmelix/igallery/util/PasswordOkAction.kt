/*
 * Dismisses the dialog before calling onOk, so onOk follows dismissal.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class PasswordOkAction(
    private val dialog: Dialog,
    private val onOk: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onOk()
    }
}
