/*
 * Selects the 16:9 crop ratio on the fragment, then refreshes the aspect-ratio selection only
 * after menuCrop has been set.
 */
package com.velmelix.igallery.ui.presentation.edit_tool

import app.gallery.util.updateAspectRatioSelection
import com.velmelix.igallery.ui.presentation.edit_tool.menu.MenuCrop

class CropRatio16x9Action(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.menuCrop = MenuCrop.CROP_16_9
        fragment.updateAspectRatioSelection()
    }
}
