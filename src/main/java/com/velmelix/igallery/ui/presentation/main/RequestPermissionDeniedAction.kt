/*
 * Action that disables the main screen buttons when the permission request is denied.
 */
package com.velmelix.igallery.ui.presentation.main

import app.gallery.util.disableMainButtons

class RequestPermissionDeniedAction(private val fragment: MainFragment): () -> Unit {
    override fun invoke() {
        fragment.disableMainButtons()
    }
}
