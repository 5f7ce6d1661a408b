/*
 * If AppState holds a selected album, requests that album's media with a sink that discards the
 * list. Then it always calls deleteCurrentMedia, ignoring the media it receives.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import app.ui.filter.AppState
import com.velmelix.igallery.model.domain.Media

class DeletePendingMediaHandler(private val fragment: PhotoVideoGalleryFragNew) : (Media?) -> Unit {

    override fun invoke(p1: Media?) {
        AppState.selectedAlbum?.also {
            fragment.mediaActionViewModel.getMediaByIdAlbum(
                it.idAlbum,
                EmptyMediaListSinkTwo
            )
        }
        fragment.deleteCurrentMedia()
    }
}
