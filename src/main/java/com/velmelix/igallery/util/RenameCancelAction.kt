package com.velmelix.igallery.util

import android.app.Dialog
import android.view.View

/**
 * The keyboard and then the dialog are closed before onCancel runs.
 */
class RenameCancelAction(
    private val view : View,
    private val dialog: Dialog,
    private val onCancel : () -> Unit
) : () -> Unit {
    override fun invoke() {
        // hide the keyboard opened for this view
        h.h.a.d.a.E0(view)
        dialog.dismiss()
        onCancel()
    }
}
