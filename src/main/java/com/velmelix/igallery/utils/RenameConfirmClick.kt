/*
 * Rename confirm action: hides the keyboard, dismisses, then compares edRename's text with name
 * exactly, without trimming or ignoring case. "a.jpg" left as "a.jpg" goes to onCancel; "A.jpg"
 * goes to onConfirm("A.jpg").
 */
package com.velmelix.igallery.utils

import android.app.Dialog
import android.view.View
import app.ui.filter.hideKeyboard
import app.binding.DialogNameBinding

internal class RenameConfirmClick(
    private val view: View,
    private val dialog: Dialog,
    private val binding: DialogNameBinding,
    private val name: String,
    private val onCancel: () -> Unit,
    private val onConfirm: (String) -> Unit
) : () -> Unit {
     override fun invoke() {
        view.hideKeyboard()
        dialog.dismiss()
        if (binding.edRename.text.toString() == name)
            onCancel()
        else
            onConfirm(binding.edRename.text.toString())
    }
}
