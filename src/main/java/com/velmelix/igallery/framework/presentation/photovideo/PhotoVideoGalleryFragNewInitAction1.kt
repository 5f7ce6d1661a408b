/*
 * Invoked as a no-argument action, this finds the media at the fragment's current pager index and
 * shows its file-detail dialog, doing nothing when the media or context is null.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import com.velmelix.igallery.util.DialogUtils

class PhotoVideoGalleryFragNewInitAction1(private val fragment: PhotoVideoGalleryFragNew) : Function0<Unit> {
    override fun invoke() {
        fragment.apply {
            val media = pagerAdapter.getMediaAt(currentIndex)
            media?.let {
                context?.let {
                    DialogUtils.showDialogFileDetail(
                        it,
                        {
                        }, media
                    )
                }
            }
        }
    }
}
