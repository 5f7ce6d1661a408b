/*
 * Logs the no-permission click, then starts the storage permission request through the fragment.
 */
package com.velmelix.igallery.ui.presentation.main

import app.gallery.util.requestStoragePermission

class NoPermissionClick(private val fragment: MainFragment): () -> Unit {
    override fun invoke() {
        fragment.logEvent("rlNoPermission_click")
        fragment.requestStoragePermission()
    }
}
