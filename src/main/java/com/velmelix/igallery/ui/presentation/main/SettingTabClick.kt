/*
 * Switches to the Setting tab and logs the click, doing nothing when Setting is already selected.
 */
package com.velmelix.igallery.ui.presentation.main

import app.gallery.util.applyMainTab

class SettingTabClick(private val fragment: MainFragment): () -> Unit {
    override fun invoke() {
        if (fragment.selectedTab != "Setting") {
            fragment.logEvent("main_btnSetting_click")
            fragment.applyMainTab("Setting")
        }
    }
}
