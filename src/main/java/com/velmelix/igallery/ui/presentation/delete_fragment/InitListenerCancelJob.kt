/*
 * Turns loading off. Only when fragment.job is set does it also cancel the job, reset the fragment
 * state and post a media reload 3500 ms later on the main looper. Any exception from that reload
 * is caught and dropped.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

import android.os.Handler
import android.os.Looper
import app.gallery.util.setJalroNexLoading

class InitListenerCancelJob(
    private val fragment: JalroNexFragment
) {
    operator fun invoke() {
        setJalroNexLoading(fragment, false)
        fragment.job?.let { job ->
            job.cancel()
            fragment.resetState()
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    fragment.imageViewModel.getAllImageAndVideoNew()
                } catch (e: Exception) {
                }
            }, 3500)
        }
    }
}
