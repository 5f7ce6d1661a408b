package com.velmelix.igallery.framework.presentation.edit

/**
 * Rotates the crop view a further 90 degrees, then fits the image back inside the crop bounds.
 */
internal class Rotate90Action(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.cropImageView?.postRotate(90.0F)
        fragment.cropImageView?.setImageToWrapCropBounds(true)
    }
}
