/*
 * Dismisses the dialog, then calls onCancel; usable wherever a () -> Unit is expected.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class RecoveryEmailCancelAction(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onCancel()
    }
}
