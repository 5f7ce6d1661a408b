/*
 * Cancels from the processing dialog: logs the tap, hides the overlay and cancels the job, but
 * stays on this screen.
 */
package com.velmelix.igallery.framework.presentation.photovideo

internal class ProcessingDialogCancelAction(private val fragment: PhotoVideoFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.logEvent("View" + fragment.mediaType + "_Processing_dia_cancel_tap")
        fragment.showProcessing(false)
        fragment.job?.cancel()
    }
}
