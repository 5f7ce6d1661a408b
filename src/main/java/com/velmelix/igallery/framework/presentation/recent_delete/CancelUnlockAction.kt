/*
 * Calls a.O1 with false. If a job is stored, it cancels it, reloads data and schedules an image
 * refresh 3500 ms later.
 */
package com.velmelix.igallery.framework.presentation.recent_delete

import android.os.Handler
import android.os.Looper
import h.h.a.d.a

class CancelUnlockAction(private val fragment: JalroNexFragment) : () -> Unit {
    override fun invoke() {
        a.O1(fragment, false)
        fragment.job?.let {
            it.cancel()
            fragment.loadData()
            Handler(Looper.getMainLooper()).postDelayed({
                // Any exception thrown by the delayed refresh is caught and dropped.
                try {
                    fragment.imageViewModel.refreshImages()
                } catch (e: Exception) {

                }
            }, 3500)
        }

    }
}
