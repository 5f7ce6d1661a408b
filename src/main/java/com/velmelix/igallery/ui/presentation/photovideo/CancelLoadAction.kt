/*
 * Hides the fragment's loading state and cancels its loadJob when one is set. With no job, only
 * the loading state changes.
 */
package com.velmelix.igallery.ui.presentation.photovideo

internal class CancelLoadAction(
    private val fragment: PhotoVideoGalleryFragNew
) : Function0<Unit> {
    override fun invoke() {
        val noPos = PhotoVideoGalleryFragNew.NONE_POSITION
        fragment.showLoading(false)
        with(fragment) {
            loadJob?.run {
                cancel()
            }
        }
    }
}
