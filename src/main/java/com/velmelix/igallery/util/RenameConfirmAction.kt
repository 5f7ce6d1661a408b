/*
 * Calls E0 with view, dismisses the dialog, then compares the edRename text with name to choose
 * onCancel or onConfirm.
 */
package com.velmelix.igallery.util

import android.app.Dialog
import android.view.View
import gallery.app.ui.binding.DialogRenameBinding

class RenameConfirmAction(
    private val view : View,
    private val dialog: Dialog,
    private val name :String,
    private val binding: DialogRenameBinding,
    private val onCancel : () -> Unit,
    private val onConfirm : (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        // hide the keyboard opened for this view
        h.h.a.d.a.E0(view)
        dialog.dismiss()
        // Only an exact match cancels: name "a" left as "a" cancels, while "a " differs and so
        // confirms.
        if (binding.edRename.text.toString() == name) onCancel()
        else {
            onConfirm(
                binding.edRename.text.toString()
            )
        }
    }
}
