/*
 * Rotates the crop image a further 90 degrees, then animates it back to fill the crop bounds.
 */
package com.velmelix.igallery.ui.presentation.edit_tool

class Rotate90Action(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.cropImageView?.postRotate(90f)
        fragment.cropImageView?.setImageToWrapCropBounds(true)
    }
}
