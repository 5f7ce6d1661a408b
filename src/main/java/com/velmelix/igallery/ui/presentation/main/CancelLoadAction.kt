/*
 * Cancels a running load by hiding the processing overlay and cancelling loadJob. Half a second
 * later, on the main thread, it requests storage permission again and empties and recounts the
 * selection. Any exception in that delayed step is swallowed.
 */
package com.velmelix.igallery.ui.presentation.main

import android.os.Handler
import android.os.Looper
import app.gallery.util.requestStoragePermission

class CancelLoadAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.showProcessingDialog(false)
        // The follow-up only runs when a load job was actually running
        fragment.loadJob?.let { job ->
            job.cancel()
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    fragment.requestStoragePermission()
                    fragment.galleryMedia.clear()
                    fragment.updateSelectedCount()
                } catch (_: Exception) {
                }
            }, 500)
        }
    }
}
