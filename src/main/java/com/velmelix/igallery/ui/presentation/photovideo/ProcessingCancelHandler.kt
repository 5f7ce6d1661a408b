/*
 * Cancel button of the processing dialog, which logs the tap, hides the loading state and cancels
 * any running job.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import app.gallery.util.setPhotoVideoLoading

class ProcessingCancelHandler(private val fragment: PhotoVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("View${fragment.mediaTypeName}_Processing_dia_cancel_tap")
        fragment.setPhotoVideoLoading(false)
        fragment.loadingJob?.cancel()
    }
}
