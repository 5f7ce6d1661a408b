package com.velmelix.igallery.framework.presentation.gallery_album

import common.util.view.ext.setFragmentFlag

internal class InitOnClickLambda1(private val fragment: AlbumGalleryFragment) : () -> Unit {
    override fun invoke() {
        // Resets the selection to -1, so a later detail open uses the "album" type.
        fragment.selectedMediaIndex = -1
        setFragmentFlag(fragment, false)
    }
}
