/*
 * Restores the media held in ChildrenDeleteAdapter.selectedMedia once the user confirms an unlock
 * dialog that offers a destination. The chosen item is logged and turned into a boolean, then
 * passed with a copy of the selected values to mediaActionViewModel.unLockMediaList. The returned
 * job is kept in fragment.job so the cancel and back handlers can stop it. Its callback always
 * clears loading and resets state. A non-null result also logs the elapsed time and reloads media,
 * and a null result shows a failure toast.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

import app.gallery.util.hideJalroNexGuide3
import app.gallery.util.resetJalroNexSelection
import app.gallery.util.setJalroNexLoading
import app.jalronex.children.ChildrenDeleteAdapter
import app.ui.filter.showToast
import com.velmelix.igallery.utils.showDialogUnlock
import com.velmelix.iphoto.photoios.iphonegallery.R
import java.text.SimpleDateFormat
import java.util.TimeZone

class InitListenerRestore(private val fragment: JalroNexFragment) {
    operator fun invoke() {
        fragment.logEvent("JalroNexFragment_Restore_tap")
        fragment.hideJalroNexGuide3()
        // commit writes the flag synchronously before the dialog appears, so isGuideUnlock is true
        // even when the user cancels.
        fragment.prefManager.editor.putBoolean("isGuideUnlock", true).commit()
        fragment.logEvent("JalroNexFragment_Restore_Dia_show")
        fragment.context?.let {
            it.showDialogUnlock(onCancel = {
                fragment.logEvent("JalroNexFragment_Restore_Dia_No_tap")

               }){ item ->
                fragment.logEvent("JalroNexFragment_Restore_Dia_Yes_tap")


                val selectedKeys = ChildrenDeleteAdapter.selectedMedia.values
                if (item == "ORIGINAL") {
                    fragment.trackEvent("JalroNexFragment_Restore_Folder_Check_Param") {
                        param("ChooseFolder_Check", "original")
                    }
                } else {
                    fragment.trackEvent("JalroNexFragment_Restore_Folder_Check_Param") {
                        param("ChooseFolder_Check", "catti_ios")
                    }
                }
                // Any item other than "ORIGINAL" gives false, which matches the catti_ios event
                // branch above.
                val destination = item == "ORIGINAL"
                // toMutableList builds a new list, so later changes to selectedMedia do not change
                // what is passed to the unlock.
                val mediaToUnLock = selectedKeys.toMutableList()
                setJalroNexLoading(fragment, true)
                val startTime =
                    System.currentTimeMillis()
                fragment.job = fragment.mediaActionViewModel.unLockMediaList(
                    mediaToUnLock,
                    destination
                ) { media ->
                    if (media != null) {
                        val finishTime =
                            System.currentTimeMillis()
                        // The duration is formatted as minutes and seconds, so 75,000 ms becomes
                        // 01:15. mm only shows the minutes within the hour, so 3,725,000 ms shows
                        // as 02:05.
                        val format =
                            SimpleDateFormat("mm:ss")
                        // The elapsed time is a duration, so no local offset applies
                        format.timeZone = TimeZone.getTimeZone("UTC")
                        fragment.trackEvent("Splash_timeout_check_param") {
                            param(
                                "Timeout_check",
                                format.format(finishTime - startTime)
                            )
                        }
                        // Loading is cleared on both success and failure. On failure the user
                        // also gets a toast.
                        setJalroNexLoading(fragment, false)
                        fragment.imageViewModel.getAllImageAndVideoNew()
                        fragment.resetState()

                    } else runCatching {
                        setJalroNexLoading(fragment, false)
                        fragment.resetState()
                        fragment.context?.let { context ->
                            context.showToast(
                                fragment.getString(
                                    R.string.import_failed_please_try_again_later
                                )
                            )
                        }
                    }
                }
                // This runs right after the unlock call is started, not inside its callback.
                resetJalroNexSelection(fragment)

            }
        }

    }


}
