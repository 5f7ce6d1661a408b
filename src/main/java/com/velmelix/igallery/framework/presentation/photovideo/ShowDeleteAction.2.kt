/*
 * When the fragment has a media item at its current pager index, this sends it to a view model.
 * With no current album it calls the album view model with the name "Recently deleted" and a
 * callback built from the item. Otherwise it adds the item to the current album. A null item does
 * nothing.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import app.core.shared.util.AppState

class ShowDeleteAction(private val fragment: PhotoVideoGalleryFragNew) : () -> Unit {
    override fun invoke() {
        fragment.pagerAdapter.getItem(fragment.currentIndex)?.apply {
            when (AppState.currentAlbum) {
                null -> fragment.getAlbumActionViewModel().addMediaToAlbum(
                    "Recently deleted",
                    recentlyDeletedCallback(this, fragment)
                )
                else -> fragment.getMediaActionViewModel()
                    .addMedia(AppState.currentAlbum!!.idAlbum, this, albumMediaCallback(fragment))
            }
        }
    }
}
