/*
 * Calls E0 with view, dismisses the dialog, then passes the edName text to onOk.
 */
package com.velmelix.igallery.util

import android.app.Dialog
import android.view.View
import gallery.app.ui.binding.DialogCreateNewAlbumBinding

class CreateNewAlbumOkAction(
    private val view: View,
    private val dialog: Dialog,
    private val onOk: (String) -> Unit,
    private val binding : DialogCreateNewAlbumBinding
) : () -> Unit {
    override fun invoke() {
        // hide the keyboard opened for this view
        h.h.a.d.a.E0(view)
        dialog.dismiss()
        // Read after dismissal; the text is passed unchanged, possibly empty.
        onOk(binding.edName.text.toString())
    }
}
