/*
 * Selects the 3:4 crop ratio on the fragment, then refreshes the aspect-ratio selection only after
 * menuCrop has been set.
 */
package com.velmelix.igallery.ui.presentation.edit_tool

import app.gallery.util.updateAspectRatioSelection
import com.velmelix.igallery.ui.presentation.edit_tool.menu.MenuCrop

class CropRatio3x4Action(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.menuCrop = MenuCrop.CROP_3_4
        fragment.updateAspectRatioSelection()
    }
}
