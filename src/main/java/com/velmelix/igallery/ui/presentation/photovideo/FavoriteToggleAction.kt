package com.velmelix.igallery.ui.presentation.photovideo

internal class FavoriteToggleAction(
    private val fragment: PhotoVideoGalleryFragNew
) : Function0<Unit> {
    override fun invoke() {
        // Does nothing when no item sits at the current position.
        fragment.pagerAdapter.getMediaAt(
            fragment.currentPosition
        )?.let { media ->
            fragment.getMediaActionViewModel()
                .setMediaFavorite(media, FavoriteUpdateCallback(fragment))
        }
    }
}
