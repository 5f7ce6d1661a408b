/*
 * Flips the fragment between selection mode and normal mode.
 */
package com.velmelix.igallery.ui.presentation.main

internal class InitListerToggleSelect(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.setSelectionMode(!fragment.isSelectMode)
    }
}
