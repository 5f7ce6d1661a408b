/*
 * Handles the album chosen for a media. It stores the album in AppState.selectedAlbum, then asks
 * the view model to add this single media to that album, with DeleteResultCallback receiving the
 * result.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import android.content.ContentResolver
import android.net.Uri
import app.ui.filter.AppState
import com.velmelix.igallery.model.domain.Album
import com.velmelix.igallery.model.domain.Media

internal class DeleteAlbumSelectedCallback(
    private val fragment: PhotoVideoGalleryFragNew,
    private val media: Media,
    private val collection: ArrayList<Uri>,
    private val resolver: ContentResolver
) : Function1<Album, Unit> {
    override fun invoke(album: Album) {
        AppState.selectedAlbum = album
        with(fragment) {
            val fragment2 = this
            // Keeping the job in loadJob lets CancelLoadAction and BackPressedAction cancel it.
            loadJob =
                fragment2.mediaActionViewModel.addListMedia(
                    AppState.selectedAlbum!!.idAlbum,
                    arrayListOf(media),
                    DeleteResultCallback(fragment, collection, media, resolver)
                )
        }
    }
}
