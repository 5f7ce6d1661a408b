/*
 * Logs an event named "View", then mediaTypeLabel, then "_Delete_Dia_no_tap". For example, the
 * label Abc gives ViewAbc_Delete_Dia_no_tap.
 */
package com.velmelix.igallery.ui.presentation.photovideo

internal class LogDeleteCancelAction(
    private val fragment: PhotoVideoGalleryFragNew
) : Function0<Unit> {
    override fun invoke() {
        fragment.logEvent(
            StringBuilder("View").append(
                fragment.mediaTypeLabel
            ).append("_Delete_Dia_no_tap").toString()
        )
    }
}
