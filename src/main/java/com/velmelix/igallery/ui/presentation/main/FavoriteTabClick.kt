/*
 * Switches to the Favorite tab and logs the click, doing nothing when Favorite is already
 * selected.
 */
package com.velmelix.igallery.ui.presentation.main

import app.gallery.util.applyMainTab

class FavoriteTabClick(private val fragment: MainFragment): () -> Unit {
    override fun invoke() {
        if (fragment.selectedTab != "Favorite") {
            fragment.logEvent("main_btnFavorite_click")
            fragment.applyMainTab("Favorite")
        }
    }
}
