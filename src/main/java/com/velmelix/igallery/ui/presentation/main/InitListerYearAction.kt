package com.velmelix.igallery.framework.presentation.main

class InitListerYearAction(private val frag: MainFrag) : Function0<Unit> {
    override fun invoke() {
        // Tapping the active tab neither logs an event nor reapplies the selection.
        if (frag.defaultTabName != "btnYear" ) {
            frag.logEvent("main_btnYear_click")
            applyMenuSelection(frag, "btnYear")
        }
    }
}
