package com.velmelix.igallery.framework.presentation.photovideo

/**
 * Logs the "no" tap of the delete dialog.
 */
class PhotoVideoGalleryFragNewShowDelete2(private val fragment: PhotoVideoGalleryFragNew) : Function0<kotlin.Unit> {
    override fun invoke() {
        // Only logs the event; no state changes on the "no" tap.
        fragment.logEvent("View${fragment.mediaType}_Delete_Dia_no_tap")
    }
}
