/*
 * Deletes the viewed media after the user confirms a dialog. The media at the fragment's
 * selectedPosition is passed to the view model by id. The completion callback updates the adapter,
 * shows a toast, and leaves the screen when nothing is left.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import android.util.Log
import app.gallery.util.registerBackPressHandler
import app.ui.filter.showToast
import com.velmelix.igallery.utils.showDialogDelete
import com.velmelix.iphoto.photoios.iphonegallery.R

class DeleteActionHandler(private val fragment: PhotoVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("View${fragment.mediaTypeName}_Delete_tap")
        fragment.logEvent("View${fragment.mediaTypeName}_Delete_Dia_show")

        fragment.context?.let {
            it.showDialogDelete(
                {
                    fragment.logEvent("View${fragment.mediaTypeName}_Delete_Dia_no_tap")
                },
                {
                    fragment.logEvent("View${fragment.mediaTypeName}_Delete_Dia_yes_tap")

                    // If there is no media at the selected position, confirming does nothing
                    // beyond logging the tap.
                    fragment.photoVideoAdapter.getMedia(fragment.selectedPosition)?.let {
                        fragment.mediaActionViewModel.deleteMedia(
                            it.id,
                            onComplete = {
                                fragment.photoVideoAdapter.removeMedia(fragment.selectedPosition)
                                fragment.context?.let { it ->
                                    it.showToast(fragment.getString(R.string.delete_successfully))
                                }
                                if (fragment.photoVideoAdapter.mediaList.size == 0) {
                                    // removeMedia reads selectedPosition as it is when deletion
                                    // completes. Once the adapter's list is empty the screen is
                                    // popped. The back-press handler is registered again in both
                                    // cases.
                                    fragment.navController.navigateUp()
                                }
                                fragment.registerBackPressHandler()
                                Log.d("zzzz", "delete: $it")
                            },
                        )
                    }
                }
            )
        }
    }
}
