/*
 * Rename Cancel action: hides the keyboard for view, dismisses the dialog, then runs onCancel.
 */
package com.velmelix.igallery.utils

import android.app.Dialog
import android.view.View
import app.ui.filter.hideKeyboard

internal class RenameCancelClick(
    private val view: View,
    private val dialog: Dialog,
    private val onCancel: () -> Unit
) : () -> Unit {
     override fun invoke() {
        view.hideKeyboard()
        dialog.dismiss()
        onCancel()
    }
}
