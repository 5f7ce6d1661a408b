/*
 * Shows a confirm dialog titled with the save-change string and an empty message, passing
 * EmptyAction and SaveEditedImageAction as its two callbacks. Nothing is shown when the fragment
 * has no context.
 */
package com.velmelix.igallery.ui.presentation.edit_tool

import com.velmelix.igallery.utils.showDialogConfirm
import com.velmelix.iphoto.photoios.iphonegallery.R

class ConfirmSaveDialogAction(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let {
            it.showDialogConfirm(
                fragment.getString(R.string.save_change),
                "",
                EmptyAction,
                SaveEditedImageAction(fragment)
            )
        }
    }
}
