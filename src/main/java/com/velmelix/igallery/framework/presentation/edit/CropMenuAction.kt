package com.velmelix.igallery.framework.presentation.edit

import com.velmelix.igallery.framework.presentation.edit.menu.MenuEdit

/**
 * Switches the fragment's edit menu to MenuEdit.CROP, then calls refreshEditMenu so the menu shows
 * the new choice.
 */
internal class CropMenuAction(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.setMenuEdit(MenuEdit.CROP)
        fragment.refreshEditMenu()
    }
}
