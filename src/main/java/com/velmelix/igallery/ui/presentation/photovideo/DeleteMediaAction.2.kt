package com.velmelix.igallery.ui.presentation.photovideo

import app.ui.filter.AppState

internal class DeleteMediaAction(
    private val fragment: PhotoVideoGalleryFragNew
) : Function0<Unit> {
    override fun invoke() {
        // Nothing happens when no item sits at the current position.
        fragment.pagerAdapter.getMediaAt(fragment.currentPosition)?.let {
            val appState = AppState
            // With no album selected, the item goes through the "Recently deleted" album lookup;
            // otherwise it is added to the selected album.
            if (AppState.selectedAlbum == null) {
                fragment.getAlbumActionViewModel()
                    .getAlbumByName(
                        "Recently deleted",
                        recentlyDeletedCallback(fragment, it)
                    )
            } else {
                fragment.getMediaActionViewModel()
                    .addMedia(
                        AppState.selectedAlbum!!.idAlbum,
                        it,
                        deleteMediaCallback(fragment)
                    )
            }
        }
    }
}
