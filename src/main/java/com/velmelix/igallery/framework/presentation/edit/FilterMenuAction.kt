package com.velmelix.igallery.framework.presentation.edit

import com.velmelix.igallery.framework.presentation.edit.menu.MenuEdit

/**
 * Switches the fragment's edit menu to MenuEdit.FILTER, then calls refreshEditMenu so the menu
 * shows the new choice.
 */
internal class FilterMenuAction(private val fragment: EditImageFragment) : () -> Unit {
    override fun invoke() {
        fragment.setMenuEdit(MenuEdit.FILTER)
        fragment.refreshEditMenu()
    }
}
