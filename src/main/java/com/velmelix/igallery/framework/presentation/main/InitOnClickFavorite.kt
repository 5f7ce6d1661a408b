/*
 * Favorite tab click handler that logs and navigates only when the current tab is not already
 * Favorite.
 */
package com.velmelix.igallery.framework.presentation.main

import com.base.util.ext.navigateToTab

internal class InitOnClickFavorite (
    private val frag: MainFrag
) : () -> Unit {
    override fun invoke() {
        with(frag) {
            if (tabName!="Favorite") {
                logEvent("main_btnFavorite_click")
                navigateToTab("Favorite")
            }
        }
    }

}
