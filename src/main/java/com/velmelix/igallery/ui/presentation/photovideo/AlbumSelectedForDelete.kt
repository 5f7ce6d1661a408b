/*
 * Stores the chosen album in AppState.selectedAlbum. Then asks the fragment's view model to
 * addMedia with that album's id and this media, passing a MediaDeletedHandler as the callback.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import app.ui.filter.AppState
import com.velmelix.igallery.model.domain.Album
import com.velmelix.igallery.model.domain.Media

class AlbumSelectedForDelete(private val fragment: PhotoVideoGalleryFragNew, private val media: Media) :
        (Album) -> Unit {

    override fun invoke(album: Album) {
        AppState.selectedAlbum = album
        fragment.mediaActionViewModel.addMedia(AppState.selectedAlbum!!.idAlbum, media, MediaDeletedHandler(fragment))
    }
}
