/*
 * Switches to the all-media tab and logs the click, but only when previousTitle shows another tab
 * is active.
 */
package com.velmelix.igallery.ui.presentation.main

class AllMediaTabAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.previousTitle != "btnAllMedia") {
            fragment.logEvent("main_btnAllMedia_click")
            fragment.updateTabSelection("btnAllMedia")
        }
    }
}
