/*
 * Reloads the selected album's media into a discarding sink, then deletes the current media.
 * AppState.selectedAlbum must be set, or the !! throws before the deletion.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import app.ui.filter.AppState
import com.velmelix.igallery.model.domain.Media

class MediaDeletedHandler(private val fragment: PhotoVideoGalleryFragNew) : (Media?) -> Unit {

    override fun invoke(p1: Media?) {
        fragment.mediaActionViewModel.getMediaByIdAlbum(AppState.selectedAlbum!!.idAlbum, EmptyMediaListSink)
        fragment.deleteCurrentMedia()
    }
}
