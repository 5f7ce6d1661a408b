/*
 * Gallery tab click handler that logs and navigates only when the current tab is not already
 * Gallery.
 */
package com.velmelix.igallery.framework.presentation.main

import com.base.util.ext.navigateToTab

internal class InitOnClickGallery (
    private val frag: MainFrag
) : () -> Unit {
    override fun invoke() {
        with(frag) {
            if (tabName!="Gallery") {
                logEvent("main_btnGallery_click")
                navigateToTab("Gallery")
            }
        }
    }

}
