/*
 * Dismisses the dialog, then invokes onCancel; onCancel runs only after the dismiss call.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class SecretQuestionCancelAction(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onCancel()
    }
}
