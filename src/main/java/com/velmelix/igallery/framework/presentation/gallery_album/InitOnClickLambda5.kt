package com.velmelix.igallery.framework.presentation.gallery_album

import common.util.view.ext.openAlbumType

internal class InitOnClickLambda5(private val fragment: AlbumGalleryFragment) : () -> Unit {
    override fun invoke() {
        // Type 2 opens at once and skips the loading delay the other types use.
        fragment.openAlbumType(2)
    }
}
