package com.velmelix.igallery.ui.presentation.gallery_album

import app.gallery.util.setFragmentFlag

internal class InitOnClickLambda2(private val fragment: AlbumGalleryFragment) : () -> Unit {
    override fun invoke() {
        // Clears the fragment flag only. Unlike InitOnClickLambda1, selectedPosition is kept.
        setFragmentFlag(fragment, false)
    }
}
