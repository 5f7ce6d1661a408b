/*
 * Handles Month tab clicks, logging and switching tabs only if Month is not the previous title.
 */
package com.velmelix.igallery.ui.presentation.main

class InitListerMonthAction(private val frag: MainFragment) : Function0<Unit> {
    override fun invoke() {
        if (frag.previousTitle != "btnMonth" ) {
            frag.logEvent("main_btnMonth_click")
            frag.updateTabSelection("btnMonth")
        }
    }
}
