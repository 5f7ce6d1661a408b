/*
 * When the processing dialog is dismissed, this hides loading, cancels any running job and leaves
 * the screen.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import app.gallery.util.setPhotoVideoLoading

class ProcessingDismissHandler(private val fragment: PhotoVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.setPhotoVideoLoading(false)
        fragment.loadingJob?.cancel()
        fragment.navController.navigateUp()
    }
}
