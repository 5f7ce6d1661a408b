/*
 * Cancels processing by hiding the overlay, cancelling the stored job and leaving the screen.
 */
package com.velmelix.igallery.framework.presentation.photovideo

internal class ProcessingCancelAction(private val fragment: PhotoVideoFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.showProcessing(false)
        fragment.job?.cancel()
        fragment.navController.popBackStack()
    }
}
