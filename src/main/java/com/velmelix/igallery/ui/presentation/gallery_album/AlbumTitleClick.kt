/*
 * Title tap action for the album screen, run by invoking the object as a function.
 */
package com.velmelix.igallery.ui.presentation.gallery_album

import app.gallery.util.setFragmentFlag

internal class AlbumTitleClick(private val fragment: AlbumGalleryFragment) : () -> Unit {
    override fun invoke() {
        // Clears the fragment flag only. Unlike AlbumBackClick, selectedPosition is kept.
        setFragmentFlag(fragment, false)
    }
}
