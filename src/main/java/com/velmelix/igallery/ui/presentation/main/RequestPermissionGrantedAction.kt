/*
 * Action that enables the main screen buttons when the permission request is granted.
 */
package com.velmelix.igallery.ui.presentation.main

import app.gallery.util.enableMainButtons

class RequestPermissionGrantedAction(private val fragment: MainFragment): () -> Unit {
    override fun invoke() {
        fragment.enableMainButtons()
    }
}
