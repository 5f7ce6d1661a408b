/*
 * Stores the chosen album in AppState, adds the held media to it, then, in the addMedia callback,
 * reloads that album's media and calls deleteCurrentMedia.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import com.velmelix.igallery.business.domain.Album
import com.velmelix.igallery.business.domain.Media
import app.gallery.main.state.AppState

class DeleteMediaAlbumLambda(private val media: Media, private val fragment: PhotoVideoGalleryFragNew): (Album) -> Unit{
    override fun invoke(p1: Album) {
        AppState.album = p1
            fragment.mediaActionViewModel.addMedia(
                AppState.album!!.idAlbum,
                media
            ) {
                // AppState.album is read again here, so the !! throws if it has become null before
                // this callback runs.
                fragment.mediaActionViewModel.getMediaByIdAlbum(AppState.album!!.idAlbum) {
                }
                fragment.deleteCurrentMedia()
            }
    }
}
