/*
 * Opens the file detail dialog for the media at the pending position, logging the tap, the dialog
 * display and its close.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import com.velmelix.igallery.util.DialogUtils

internal class ShowDetailAction(private val fragment: PhotoVideoFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.logEvent("View" + fragment.mediaType + "_Info_tap")
        fragment.logEvent("View" + fragment.mediaType + "_FileDetail_Dia_show")
        // Both opening events are logged even when no item or context is available and no dialog
        // appears.
        fragment.photoVideoAdapter.getItem(fragment.pendingPosition)?.let { file ->

            fragment.context?.let { context ->
                DialogUtils.showDialogFileDetail(context, {
                    fragment.logEvent("View" + fragment.mediaType + "_FileDetail_Dia_Close_tap")
                }, file)
            }
        }
    }
}
