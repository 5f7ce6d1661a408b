/*
 * Restores the viewed media after the user confirms the unlock dialog. The dialog's result string
 * picks the destination. The unLockMedia job is stored in loadingJob so the back and
 * processing-dialog handlers can cancel it. When the job completes, loading is cleared, the item
 * is removed from the adapter and the screen closes once no items remain.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import app.gallery.util.setPhotoVideoLoading
import androidx.navigation.fragment.findNavController
import com.velmelix.igallery.utils.showDialogUnlock
import com.velmelix.igallery.utils.showToastWarning
import com.velmelix.iphoto.photoios.iphonegallery.R

class RestoreActionHandler(private val fragment: PhotoVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("View${fragment.mediaTypeName}_Restore_tap")
        fragment.logEvent("View${fragment.mediaTypeName}_Restore_Dia_show")

        fragment.context?.let {
            it.showDialogUnlock(
                {
                    fragment.logEvent("View${fragment.mediaTypeName}_Restore_Dia_No_tap")
                },
                {
                    // currentMedia is refreshed here so it matches the page shown when the user
                    // confirmed.
                    fragment.currentMedia = fragment.photoVideoAdapter.getMedia(fragment.selectedPosition)
                    // the dialog reports "ORIGINAL" when restoring into the original folder
                    val restoreOriginal = it == "ORIGINAL"
                    val currentMediaId = fragment.currentMedia?.id

                    if (restoreOriginal) {
                        fragment.trackEvent("View${fragment.mediaTypeName}_Restore_Folder_Check_Param") {
                            param("ChooseFolder_Check", "Original")
                        }
                    } else {
                        fragment.trackEvent("View${fragment.mediaTypeName}_Restore_Folder_Check_Param") {
                            param("ChooseFolder_Check", "Ios IGallery ")
                        }
                    }
                    currentMediaId?.let { mediaId ->
                        fragment.setPhotoVideoLoading(true)
                        // Elapsed time is tracked in whole seconds: a start of 1000 and a finish
                        // of 1003 report "3".
                        val startTime = System.currentTimeMillis() / 1000
                        fragment.logEvent("AlbumSelect_Processing_dia_show")
                        fragment.loadingJob = fragment.mediaActionViewModel.unLockMedia(
                            mediaId = mediaId,
                            restoreOriginal = restoreOriginal,
                            changedView = true,
                            onComplete = {
                                fragment.trackEvent("View${fragment.mediaTypeName}_processing_timeout_check_param") {
                                    param(
                                        "Timeout_check",
                                        (System.currentTimeMillis() / 1000 - startTime).toString()
                                    )
                                }
                                fragment.setPhotoVideoLoading(false)
                                fragment.photoVideoAdapter.removeMedia(fragment.selectedPosition)
                                if (fragment.photoVideoAdapter.itemCount <= 0) {
                                    fragment.findNavController().navigateUp()
                                }
                            })
                    } ?: kotlin.runCatching {
                        fragment.context?.let {
                            val rootViewGroup = fragment.binding.groupDialog
                            it.showToastWarning(
                                rootViewGroup,
                                R.string.import_failed_please_try_again_later
                            ) {
                            }
                        }
                    }

                    // The Yes tap is logged after the restore job has been started.
                    fragment.logEvent("View${fragment.mediaTypeName}_Restore_Dia_Yes_tap")
                }
            )
        }
    }
}
