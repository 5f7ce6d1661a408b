/*
 * Runs saveEditedImage on the fragment and discards any exception it throws.
 */
package com.velmelix.igallery.ui.presentation.edit_tool

import app.gallery.util.saveEditedImage

class SaveEditedImageAction(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        try {
            fragment.saveEditedImage()
        } catch (ignored: Exception) {
        }
    }
}
