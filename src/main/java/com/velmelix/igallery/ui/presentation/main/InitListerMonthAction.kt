package com.velmelix.igallery.framework.presentation.main

class InitListerMonthAction(private val frag: MainFrag) : Function0<Unit> {
    override fun invoke() {
        // Tapping the active tab neither logs an event nor reapplies the selection.
        if (frag.defaultTabName != "btnMonth" ) {
            frag.logEvent("main_btnMonth_click")
            applyMenuSelection(frag, "btnMonth")
        }
    }
}
