package com.velmelix.igallery.framework.presentation.gallery_album

import common.util.view.ext.setFragmentFlag

internal class InitOnClickLambda2(private val fragment: AlbumGalleryFragment) : () -> Unit {
    override fun invoke() {
        // Clears the fragment flag only. Unlike InitOnClickLambda1, selectedMediaIndex is kept.
        setFragmentFlag(fragment, false)
    }
}
