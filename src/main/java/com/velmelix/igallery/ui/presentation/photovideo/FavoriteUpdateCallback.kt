/*
 * Applies a favorite result. It copies isFavorite onto the adapter's media at the current
 * position, sets dismissIndex to 1 so leaving reloads the media list, and updates the icon. A null
 * result is ignored.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import android.util.Log
import com.velmelix.igallery.model.domain.Media

internal class FavoriteUpdateCallback(
    private val fragment: PhotoVideoGalleryFragNew
) : Function1<Media?, Unit> {
    override fun invoke(updatedMedia: Media?) {
        Log.e("TAG", "initAction: $updatedMedia")
        updatedMedia?.let {
            fragment.photoVideoAdapter.getMedia(fragment.currentPosition)
                ?.apply { isFavorite = it.isFavorite }
            fragment.dismissIndex = 1
            fragment.run { updateFavoriteIcon(it) }
        }
    }
}
