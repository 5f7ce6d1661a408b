/*
 * Handles Day tab clicks, logging and switching tabs only when Day was not already selected.
 */
package com.velmelix.igallery.ui.presentation.main

class InitListerDayAction(private val frag: MainFragment) : Function0<Unit> {
    override fun invoke() {
        if (frag.previousTitle != "btnDay" ) {
            frag.logEvent("main_btnDay_click")
            frag.updateTabSelection("btnDay")
        }
    }
}
