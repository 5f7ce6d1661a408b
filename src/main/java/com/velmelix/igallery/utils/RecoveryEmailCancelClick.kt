/*
 * Dismisses the dialog first, then runs onCancel with it already closed.
 */
package com.velmelix.igallery.utils

import android.app.Dialog

internal class RecoveryEmailCancelClick(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
): () -> Unit {
     override fun invoke() {
        dialog.dismiss()
        onCancel()
    }
}
