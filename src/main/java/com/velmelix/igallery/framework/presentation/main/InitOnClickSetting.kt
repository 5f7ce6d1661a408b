/*
 * Setting tab click handler that logs and navigates only when the current tab is not already
 * Setting.
 */
package com.velmelix.igallery.framework.presentation.main

import com.base.util.ext.navigateToTab

internal class InitOnClickSetting (
    private val frag: MainFrag
) : () -> Unit {
    override fun invoke() {
        with(frag) {
            if (tabName!="Setting") {
                logEvent("main_btnSetting_click")
                navigateToTab("Setting")
            }
        }
    }

}
