package com.velmelix.igallery.framework.presentation.main

class InitListerDayAction(private val frag: MainFrag) : Function0<Unit> {
    override fun invoke() {
        // Tapping the active tab neither logs an event nor reapplies the selection.
        if (frag.defaultTabName != "btnDay" ) {
            frag.logEvent("main_btnDay_click")
            applyMenuSelection(frag, "btnDay")
        }
    }
}
