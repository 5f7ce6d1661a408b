/*
 * Dismisses the dialog first, then runs onOk with it already closed.
 */
package com.velmelix.igallery.utils

import android.app.Dialog

internal class PasswordOkClick(
    private val dialog: Dialog,
    private val onOk: () -> Unit
) : () -> Unit {
     override fun invoke() {
        dialog.dismiss()
        onOk()
    }
}
