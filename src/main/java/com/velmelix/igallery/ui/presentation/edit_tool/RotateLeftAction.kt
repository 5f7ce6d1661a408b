package com.velmelix.igallery.ui.presentation.edit_tool

class RotateLeftAction(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        // Rotates back by the current angle, resetting the rotation
        fragment.cropImageView?.let { it.postRotate(-it.getCurrentAngle()) }
        // Re-fits the image to cover the crop bounds, animated.
        fragment.cropImageView?.setImageToWrapCropBounds(true)
    }
}
