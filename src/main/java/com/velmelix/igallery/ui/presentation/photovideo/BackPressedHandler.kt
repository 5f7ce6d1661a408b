/*
 * Handles a back press on the media viewer by clearing the loading state and cancelling any
 * running job, then navigating up and logging the tap.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import androidx.activity.OnBackPressedCallback
import app.gallery.util.setPhotoVideoLoading

class BackPressedHandler(private val fragment: PhotoVideoFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.setPhotoVideoLoading(false)
        fragment.loadingJob?.cancel()
        fragment.navController.navigateUp()

        fragment.logEvent("View${fragment.mediaTypeName}_Back_tap")
    }
}
