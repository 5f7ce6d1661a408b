/*
 * Reloads the current album's media when AppState holds an album, then calls the fragment's
 * deleteCurrentMedia.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import com.velmelix.igallery.business.domain.Media
import app.gallery.main.state.AppState

class DeleteMediaLambda(private val fragment: PhotoVideoGalleryFragNew): (Media) -> Unit{
    override fun invoke(p1: Media) {
        AppState.album?.let { album ->
            fragment.mediaActionViewModel.getMediaByIdAlbum(
                album.idAlbum
            ) {
            }
        }
        // Runs even when AppState.album is null; only the reload is skipped.
        fragment.deleteCurrentMedia()
    }
}
