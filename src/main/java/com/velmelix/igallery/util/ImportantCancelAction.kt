/*
 * Dismisses the dialog first and then runs onCancel with no arguments.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class ImportantCancelAction(
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onCancel()
    }

}
