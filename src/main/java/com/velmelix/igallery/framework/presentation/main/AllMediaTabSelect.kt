/*
 * Switches the main screen to the all-media tab, logging the click only when another tab was
 * active.
 */
package com.velmelix.igallery.framework.presentation.main

internal class AllMediaTabSelect(private val frag: MainFrag): () -> Unit {
    override fun invoke() {
        if (frag.defaultTabName != "btnAllMedia") {
            frag.safeLogEvent("main_btnAllMedia_click")
            frag.applyMenuSelection("btnAllMedia")
        }
    }

}
