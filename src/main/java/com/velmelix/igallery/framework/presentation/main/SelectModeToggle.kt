/*
 * Flips the fragment's select mode to the opposite of its current value.
 */
package com.velmelix.igallery.framework.presentation.main

internal class SelectModeToggle(private val frag: MainFrag) : () -> Unit {
    override fun invoke() {
        setSelectMode(frag, !frag.selectMode)
    }

}
