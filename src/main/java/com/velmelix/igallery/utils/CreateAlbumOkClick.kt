/*
 * Create-album confirm action: hides the keyboard, dismisses the dialog, then passes the edName
 * text to onOk exactly as typed, untrimmed and possibly empty.
 */
package com.velmelix.igallery.utils

import android.app.Dialog
import android.view.View
import app.ui.filter.hideKeyboard
import app.binding.DialogInputBinding

internal class CreateAlbumOkClick(
    private val view: View,
    private val dialog: Dialog,
    private val onOk: (String) -> Unit,
    private val binding: DialogInputBinding
) : () -> Unit {
     override fun invoke() {
        view.hideKeyboard()
        dialog.dismiss()
        onOk(binding.edName.text.toString())
    }
}
