package com.velmelix.igallery.framework.presentation.edit

import com.velmelix.igallery.framework.presentation.edit.menu.MenuCrop

/**
 * Stores MenuCrop.CROP_3_2 on the fragment, then calls refreshCropMenu so the crop menu shows the
 * new choice.
 */
internal class Crop3x2Action(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.setMenuCrop(MenuCrop.CROP_3_2)
        fragment.refreshCropMenu()
    }
}
