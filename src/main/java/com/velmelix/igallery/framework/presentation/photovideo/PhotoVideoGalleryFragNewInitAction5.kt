package com.velmelix.igallery.framework.presentation.photovideo

import android.util.Log

/**
 * Favorite toggle for the current media; the updated favorite state is copied back into the shown item.
 */
class PhotoVideoGalleryFragNewInitAction5(private val fragment: PhotoVideoGalleryFragNew) : () -> kotlin.Unit {
    override fun invoke() {
        val media = fragment.mediaAdapter.getMediaAt(fragment.currentPosition)
        if (media != null) {
            // A null update leaves the shown item untouched.
            fragment.mediaActionViewModel.setMediaFavorite(media) { updated ->
                Log.e("TAG", "initAction: $updated")
                if (updated != null) {
                    fragment.mediaAdapter.getMediaAt(fragment.currentPosition)?.isFavorite = updated.isFavorite
                    // pendingIndex 1 makes the back press only reset imageViewModel state, without
                    // cancelling loading or reloading albums.
                    fragment.pendingIndex = 1
                    fragment.updateFavoriteState(updated)
                }
            }
        }
    }
}
