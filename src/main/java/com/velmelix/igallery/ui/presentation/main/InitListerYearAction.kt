/*
 * Year tab click handler that skips repeat clicks and otherwise logs the event and selects Year.
 */
package com.velmelix.igallery.ui.presentation.main

class InitListerYearAction(private val frag: MainFragment) : Function0<Unit> {
    override fun invoke() {
        if (frag.previousTitle != "btnYear" ) {
            frag.logEvent("main_btnYear_click")
            frag.updateTabSelection("btnYear")
        }
    }
}
