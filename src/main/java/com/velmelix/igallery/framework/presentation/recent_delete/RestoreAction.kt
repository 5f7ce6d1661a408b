/*
 * Runs the restore flow for the selected media: it logs the tap, calls a.D0, sets the
 * isGuideUnlock preference and shows the unlock dialog. On confirm it starts unLockMediaList on
 * the selection. The returned job is stored on the fragment, where the back-press and cancel
 * actions can cancel it.
 */
package com.velmelix.igallery.framework.presentation.recent_delete

import com.gallery.app.ui.screens.jalronex.adapter.ChildrenJalroNexAdapter
import com.velmelix.igallery.util.DialogUtils
import h.h.a.d.a

class RestoreAction(private val fragment: JalroNexFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("JalroNexFragment_Restore_tap")
        a.D0(fragment)
        // commit writes synchronously, so the flag is stored before the dialog appears.
        fragment.prefUtil.editor.putBoolean("isGuideUnlock", true).commit()
        fragment.logEvent("JalroNexFragment_Restore_Dia_show")
        fragment.context?.let { context ->
            DialogUtils.showDialogUnlock(context, {
                fragment.logEvent("JalroNexFragment_Restore_Dia_No_tap")

            }, {
                fragment.logEvent("JalroNexFragment_Restore_Dia_Yes_tap")
                val selectedMediaItems = ChildrenJalroNexAdapter.hashMapSelect.values

                fragment.logCustomEvent("JalroNexFragment_Restore_Folder_Check_Param") {
                    // The confirm callback's argument picks the folder. "ORIGINAL" logs original
                    // and sets isOriginal; any other value logs catti_ios with isOriginal false.
                    if (it == "ORIGINAL") {
                        param("ChooseFolder_Check", "original")
                    } else {
                        param("ChooseFolder_Check", "catti_ios")
                    }
                }


                val isOriginal =
                    it == "ORIGINAL"

                val mediaList = selectedMediaItems.toList()
                a.O1(fragment, true)

                // Taken just before the job starts, so UnlockMediaCallback can time the unlock.
                val time1 = System.currentTimeMillis()
                fragment.job = fragment.mediaActionViewModel.unLockMediaList(
                    mediaList,
                    isOriginal,
                    UnlockMediaCallback(fragment, time1)
                )

                a.b2(fragment)


            })
        }

    }
}
