/*
 * Handles a back press on the photo/video screen: hides the processing overlay, cancels any
 * running job, pops the navigation stack and logs the tap.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import androidx.activity.OnBackPressedCallback

internal class BackPressedHandler(private val fragment: PhotoVideoFragment) : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(backCallback: OnBackPressedCallback) {
        fragment.showProcessing(false)
        fragment.job?.cancel()
        fragment.navController.popBackStack()
        fragment.logEvent("View" + fragment.mediaType + "_Back_tap")
    }
}
