/*
 * Shows the file-detail dialog for the media captured at construction, with NoOpDialogAction as
 * its callback. Does nothing while the fragment has no context.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.utils.showDialogFileDetail

class ShowFileDetailDialogAction(
        private val fragment: PhotoVideoGalleryFragNew,
        private val it: Media
) : () -> Unit {

    override fun invoke() {
        fragment.context?.let { context -> context.showDialogFileDetail(NoOpDialogAction, it) }
    }
}
