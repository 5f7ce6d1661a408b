package com.velmelix.igallery.utils

import android.app.Dialog
import android.view.View

/**
 * A0 runs on the view before dismissing, then onCancel runs last.
 */
internal class RenameCancelClick(
    private val view: View,
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : () -> Unit {
     override fun invoke() {
        e.g.b.d.a.A0(view)
        dialog.dismiss()
        onCancel()
    }
}
