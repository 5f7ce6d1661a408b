/*
 * Records the chosen album in AppState, including null. For a non-null album it loads that album's
 * media into the fragment's jalroNexMedia list and shows the count.
 */
package com.velmelix.igallery.ui.presentation.gallery_album

import com.velmelix.igallery.model.domain.Album
import app.ui.filter.AppState

class AlbumSelectedHandler(
    private val fragment: AlbumGalleryFragment,
) : (Album?) -> Unit {
    override fun invoke(album: Album?) {
        AppState.selectedAlbum = album
        if (album == null) return
        fragment.mediaActionViewModel.getMediaByIdAlbum(album.idAlbum) { jalroNex ->
            jalroNex?.let {
                fragment.jalroNexMedia.clear()
                fragment.jalroNexMedia.addAll(it)
                fragment.binding.tvSizeJalroNex.text = fragment.jalroNexMedia.size.toString()
            }
        }
    }
}
