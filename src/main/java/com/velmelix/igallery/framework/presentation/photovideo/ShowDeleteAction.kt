/*
 * Confirms and performs deletion of the media at the pending position, logging each dialog step.
 * On confirm, the item is deleted through the media view model. Its callback drops the adapter
 * row, shows a toast, leaves the screen when nothing remains and refreshes the view.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import android.util.Log
import com.velmelix.igallery.util.DialogUtils
import com.velmelix.iphoto.photoios.iphonegallery.R

   internal class ShowDeleteAction(private val fragment: PhotoVideoFragment) : Function0<Unit> {
        override fun invoke() {
            fragment.logEvent("View" + fragment.mediaType + "_Delete_tap")
            fragment.logEvent("View" + fragment.mediaType + "_Delete_Dia_show")
            fragment.context?.let { context ->
                DialogUtils.showDialogDelete(context,
                    {
                        fragment.logEvent("View" + fragment.mediaType + "_Delete_Dia_no_tap")
                    },
                    {

                        fragment.logEvent("View" + fragment.mediaType + "_Delete_Dia_yes_tap")
                        // pendingPosition is read when the user confirms, not when the dialog
                        // opens; a position with no item does nothing.
                        fragment.photoVideoAdapter.getItem(fragment.pendingPosition)?.let {
                            fragment.mediaActionViewModel.deleteMedia(it.id) { delete ->
                                fragment.photoVideoAdapter.removeItem(fragment.pendingPosition)
                                fragment.context?.let { context ->
                                    context.showToast(fragment.getString(R.string.delete_successfully))
                                }
                                // If that was the last item, navigation pops back; updateView
                                // still runs afterwards, and the callback's value is only logged.
                                if (fragment.photoVideoAdapter.items.isEmpty()) {
                                    fragment.navController.popBackStack()
                                }

                                fragment.updateView()

                                Log.d("zzzz", "delete: $delete")
                            }
                        }
                    })
            }
        }
    }
