package com.velmelix.igallery.ui.presentation.photovideo

/**
 * Looks up the media at the fragment's current position and asks the view model to update its
 * favorite state. Nothing happens when no media is there.
 */
internal class FavoriteToggleAction(
    private val fragment: PhotoVideoGalleryFragNew
) : Function0<Unit> {
    override fun invoke() {
        fragment.photoVideoAdapter.getMedia(
            fragment.currentPosition
        )?.let { media ->
            fragment.mediaActionViewModel
                .setMediaFavorite(media, FavoriteUpdateCallback(fragment))
        }
    }
}
