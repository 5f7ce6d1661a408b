package com.velmelix.igallery.ui.presentation.edit_tool

import app.gallery.edit.util.updateAspectRatioSelection
import com.velmelix.igallery.ui.presentation.edit_tool.menu.MenuCrop

class CropRatioOriginalAction(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        // Records the original-ratio crop choice, then refreshes the aspect-ratio selection.
        fragment.setMenuCrop(MenuCrop.CROP_ORIGINAL)
        fragment.updateAspectRatioSelection()
    }
}
