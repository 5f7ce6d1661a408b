package com.velmelix.igallery.framework.presentation.edit

import com.velmelix.igallery.framework.presentation.edit.menu.MenuCrop

/**
 * Stores MenuCrop.CROP_ORIGINAL on the fragment, then calls refreshCropMenu so the crop menu shows
 * the new choice.
 */
internal class CropOriginalAction(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.setMenuCrop(MenuCrop.CROP_ORIGINAL)
        fragment.refreshCropMenu()
    }
}
