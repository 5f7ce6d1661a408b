/*
 * Receives the result of unLockMediaList. For non-null media it logs the time elapsed since time1,
 * calls a.O1 with false, and refreshes images and data. For null it passes the import-failed
 * string to a.K1.
 */
package com.velmelix.igallery.framework.presentation.recent_delete

import android.annotation.SuppressLint
import com.velmelix.igallery.business.domain.Media
import com.velmelix.iphoto.photoios.iphonegallery.R
import h.h.a.d.a
import java.text.SimpleDateFormat

class UnlockMediaCallback(
    private val fragment: JalroNexFragment,
    private val time1: Long
) : (Media?) -> Unit {
    @SuppressLint("SimpleDateFormat")
    override fun invoke(media: Media?) {
        media?.let {
            val time2 = System.currentTimeMillis()
            // The difference is formatted as a date and shows only minutes and seconds. For
            // example, 75000 ms gives 01:15 in a whole-hour time zone, and durations of an hour or
            // more wrap.
            val simpleDateFormat = SimpleDateFormat("mm:ss")
            fragment.logCustomEvent("Splash_timeout_check_param") {
                param(
                    "Timeout_check",
                    "${simpleDateFormat.format(time2 - time1)}"
                )
            }
            a.O1(fragment, false)
            fragment.imageViewModel.refreshImages()
            fragment.loadData()
        } ?: runCatching {
            fragment.context?.let { context ->
                a.K1(
                    context, fragment.getString(R.string.import_failed_please_try_again_later)

                )
            }
        }


    }
}
