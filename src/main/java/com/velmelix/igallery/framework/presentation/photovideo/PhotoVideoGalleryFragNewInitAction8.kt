package com.velmelix.igallery.framework.presentation.photovideo

/**
 * Hides the loading state and cancels the running media job.
 */
class PhotoVideoGalleryFragNewInitAction8(private val fragment: PhotoVideoGalleryFragNew) : () -> kotlin.Unit {
    override fun invoke() {
        fragment.showLoading(false)
        // Copied to a local so the null check and the cancel see the same job.
        val loadJob = fragment.loadJob
        if (loadJob != null) {
            loadJob.cancel()
        }
    }
}
