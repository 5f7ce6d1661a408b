/*
 * Dismisses the dialog, then invokes onConfirm; dismissal always comes before confirmation.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class ImportantConfirmAction(
    private val dialog: Dialog,
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onConfirm()
    }

}
