/*
 * Switches to the Gallery tab and logs the click, doing nothing when Gallery is already selected.
 */
package com.velmelix.igallery.ui.presentation.main

import app.gallery.util.applyMainTab

class GalleryTabClick(private val fragment: MainFragment): () -> Unit {
    override fun invoke() {
        if (fragment.selectedTab != "Gallery") {
            fragment.logEvent("main_btnGallery_click")
            fragment.applyMainTab("Gallery")
        }
    }
}
