package com.velmelix.igallery.framework.presentation.edit

import com.velmelix.igallery.framework.presentation.edit.menu.MenuCrop

/**
 * Stores MenuCrop.CROP_16_9 on the fragment, then calls refreshCropMenu so the crop menu shows the
 * new choice.
 */
internal class Crop16x9Action(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.setMenuCrop(MenuCrop.CROP_16_9)
        fragment.refreshCropMenu()
    }
}
