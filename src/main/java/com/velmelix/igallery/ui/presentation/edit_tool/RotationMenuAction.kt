/*
 * Switches the fragment's active tool to ROTATION, then refreshes the tool indicators only after
 * menuEdit has been set.
 */
package com.velmelix.igallery.ui.presentation.edit_tool

import app.gallery.util.updateEditToolIndicators
import com.velmelix.igallery.ui.presentation.edit_tool.menu.MenuEdit

class RotationMenuAction(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.menuEdit = MenuEdit.ROTATION
        fragment.updateEditToolIndicators()
    }
}
