package com.velmelix.igallery.ui.presentation.photovideo

import android.content.Context
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.utils.showDialogFileDetail

/**
 * Fetches the adapter's media at the fragment's currentPosition. If there is media and the
 * fragment has a context, shows the file-detail dialog for it with NoOpAction as the callback.
 * Otherwise nothing happens.
 */
class ShowFileDetailAction(private val fragment: PhotoVideoGalleryFragNew) : () -> Unit {

    override fun invoke() {
        val media: Media? =
            fragment.photoVideoAdapter.getMedia(fragment.currentPosition)
        if (media != null) {
            fragment.context?.let { context: Context ->
                context.showDialogFileDetail(
                     NoOpAction , media)
            }
        }
    }
}
