/*
 * Shows a file-detail dialog for the media at the fragment's selected position, and logs the tap,
 * the dialog show and its close.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import com.velmelix.igallery.utils.showDialogFileDetail

class InfoActionHandler(private val fragment: PhotoVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("View${fragment.mediaTypeName}_Info_tap")
        fragment.logEvent("View${fragment.mediaTypeName}_FileDetail_Dia_show")

        val currentMedia = fragment.photoVideoAdapter.getMedia(fragment.selectedPosition)
        // With no media at that position, or no context, no dialog is shown, although both events
        // have already been logged.
        currentMedia?.let { it ->
            fragment.context?.let { it1 ->
                it1.showDialogFileDetail(
                    {
                        fragment.logEvent("View${fragment.mediaTypeName}_FileDetail_Dia_Close_tap")
                    },
                    it
                )
            }
        }
    }
}
