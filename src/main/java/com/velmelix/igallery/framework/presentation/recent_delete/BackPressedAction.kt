/*
 * Handles the system back press through a.Q. While the top selection bar is visible it calls a.b2
 * and stays on the screen. Otherwise it calls a.O1 with false, stops any pending job and pops back
 * to mainFragment.
 */
package com.velmelix.igallery.framework.presentation.recent_delete

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.velmelix.iphoto.photoios.iphonegallery.R
import h.h.a.d.a

class BackPressedAction(private val fragment: JalroNexFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // The trailing 1 leaves the delay at its default value.
        a.Q(0L, {
            val selectBarVisibility = fragment.binding.includeSelect.clTopSelect.visibility == View.VISIBLE
            if (selectBarVisibility) {
                a.b2(fragment)
            } else {
                a.O1(fragment, false)
                // Only when a job is stored does it cancel it, reload data and refresh images 2500
                // ms later on the main thread.
                fragment.job?.let {
                    it.cancel()
                    fragment.loadData()
                    Handler(Looper.getMainLooper()).postDelayed({
                        fragment.imageViewModel.refreshImages()
                    }, 2500)
                }
                fragment.navController.popBackStack(R.id.mainFragment, false)
            }
        }, 1)
    }
}
