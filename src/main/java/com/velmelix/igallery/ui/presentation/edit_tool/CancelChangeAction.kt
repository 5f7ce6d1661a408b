/*
 * Callback with no arguments that shows the cancel-change dialog for the given edit fragment.
 */
package com.velmelix.igallery.ui.presentation.edit_tool

import app.gallery.util.showCancelChangeDialog

class CancelChangeAction(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.showCancelChangeDialog()
    }
}
