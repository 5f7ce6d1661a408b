/*
 * Back tap on the album screen: forgets the selected position, then clears the fragment flag
 * through setFragmentFlag.
 */
package com.velmelix.igallery.ui.presentation.gallery_album

import app.gallery.util.setFragmentFlag

internal class AlbumBackClick(private val fragment: AlbumGalleryFragment) : () -> Unit {
    override fun invoke() {
        // Resets the selection to -1, so a later detail open uses the "album" type.
        fragment.selectedPosition = -1
        setFragmentFlag(fragment, false)
    }
}
