/*
 * Dismisses the dialog before invoking onReset, the reverse of the bottom-dialog actions.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class ConfirmPasswordResetAction(
    private val dialog: Dialog,
    private val onReset: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onReset()
    }
}
