package com.velmelix.igallery.framework.presentation.edit

/**
 * Rotates the crop view back by its current angle and then fits the image to the crop bounds; with
 * no crop view it returns.
 */
internal class ResetRotationAction(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.cropImageView?.postRotate(-(fragment.cropImageView?.currentAngle ?: return))
        fragment.cropImageView?.setImageToWrapCropBounds(true)
    }
}
