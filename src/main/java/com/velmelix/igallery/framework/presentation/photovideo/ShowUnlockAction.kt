/*
 * Unlocks the media at the pending position after a confirmation dialog that picks the destination
 * folder. The chosen option sets isOriginal. The unlock runs as a job stored on the fragment, so
 * the cancel and back handlers can stop it. The processing overlay stays visible until the
 * callback fires.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import androidx.navigation.fragment.findNavController
import com.velmelix.igallery.util.DialogUtils
import com.velmelix.iphoto.photoios.iphonegallery.R

internal class ShowUnlockAction(private val fragment: PhotoVideoFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.logEvent("View" + fragment.mediaType + "_Restore_tap")
        fragment.logEvent("View" + fragment.mediaType + "_Restore_Dia_show")

        fragment.context?.let { context ->
            DialogUtils.showDialogUnlock(context, {
                fragment.logEvent("View" + fragment.mediaType + "_Restore_Dia_No_tap")
            }, { option ->
                fragment.currentMedia = fragment.photoVideoAdapter.getItem(fragment.pendingPosition)
                // Only the exact string ORIGINAL selects the original folder; any other option
                // value gives false and is logged under the other folder label.
                val isOriginal = option == "ORIGINAL"
                val id = fragment.currentMedia?.id

                if (option == "ORIGINAL") {
                    fragment.logCustomEvent("View" + fragment.mediaType + "_Restore_Folder_Check_Param") {
                        param("ChooseFolder_Check", "Original")
                    }
                } else {
                    fragment.logCustomEvent("View" + fragment.mediaType + "_Restore_Folder_Check_Param") {
                        param("ChooseFolder_Check", "Ios IGallery ")
                    }
                }

                if (id != null) {
                    fragment.showProcessing(true)

                    // Times are whole seconds: a start of 1000 s and a callback at 1003 s log
                    // Timeout_check as 3.
                    val start = System.currentTimeMillis() / (1000)
                    fragment.logEvent("AlbumSelect_Processing_dia_show")

                    fragment.job = fragment.mediaActionViewModel.unLockMedia(
                        mediaIds = id,
                        isOriginal = isOriginal,
                        isUnLock = true
                    ) { unLockMediaSize ->

                        fragment.logCustomEvent("View" + fragment.mediaType + "_processing_timeout_check_param") {
                            param("Timeout_check", ((System.currentTimeMillis() / 1000) - start).toString())
                        }
                        fragment.showProcessing(false)
                        // On completion, the row at pendingPosition leaves the adapter, and the
                        // screen is popped once the adapter count reaches zero.
                        fragment.photoVideoAdapter.removeItem(fragment.pendingPosition)

                        if (fragment.photoVideoAdapter.count() <= 0) {
                            fragment.findNavController().popBackStack()
                        }
                    }
                } else {
                    // Without a media id nothing is unlocked and a warning is shown instead;
                    // runCatching stops a failure while showing it from propagating.
                    runCatching {
                        fragment.context?.let { context ->
                            DialogUtils.showToastWarning(
                                context,
                                fragment.binding.groupDialog,
                                R.string.import_failed_please_try_again_later
                            ) {

                            }
                        }
                    }
                }
                // The Yes event is logged in both branches, after the unlock starts or the warning
                // is shown.
                fragment.logEvent("View" + fragment.mediaType + "_Restore_Dia_Yes_tap")
            })
        }
    }
}
