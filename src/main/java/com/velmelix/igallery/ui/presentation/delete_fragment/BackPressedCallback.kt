/*
 * Handles the back press for JalroNexFragment inside runThrottled. When the bottom bar is visible,
 * it only calls resetJalroNexSelection. Otherwise it turns loading off, and if a job is running it
 * cancels it, resets the state and reloads media 2500 ms later. It then pops back to mainFragment.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.gallery.util.resetJalroNexSelection
import app.gallery.util.setJalroNexLoading
import app.ui.filter.runThrottled
import com.velmelix.iphoto.photoios.iphonegallery.R

class BackPressedCallback(private val fragment: JalroNexFragment) {

    operator fun invoke(backCallback: OnBackPressedCallback) {
        runThrottled {
            if (fragment.binding.includedBottomBar.view.visibility == View.VISIBLE) resetJalroNexSelection(fragment)
            else {
                setJalroNexLoading(fragment, false)
                fragment.job?.let {
                    it.cancel()
                    fragment.resetState()

                    Handler(Looper.getMainLooper()).postDelayed({
                        fragment.imageViewModel.getAllImageAndVideoNew()
                    }, 2500)

                }
                // Passing false keeps mainFragment on the stack, so only the entries above it are
                // popped.
                fragment.navController.popBackStack(R.id.mainFragment, false)
            }
        }

    }
}
