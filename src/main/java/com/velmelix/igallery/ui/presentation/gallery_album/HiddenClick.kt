/*
 * Opens album type 2 from the album screen, with no ad step first.
 */
package com.velmelix.igallery.ui.presentation.gallery_album

import app.gallery.util.openAlbumType

internal class HiddenClick(private val fragment: AlbumGalleryFragment) : () -> Unit {
    override fun invoke() {
        // Type 2 opens at once and skips the loading delay the other types use.
        fragment.openAlbumType(2)
    }
}
