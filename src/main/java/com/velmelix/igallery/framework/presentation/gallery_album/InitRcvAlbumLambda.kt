package com.velmelix.igallery.framework.presentation.gallery_album

import com.velmelix.igallery.business.domain.Folder
import common.util.view.ext.refreshFragment

internal class InitRcvAlbumLambda(private val fragment: AlbumGalleryFragment) : (Folder) -> Unit {
    override fun invoke(it: Folder) {
        // The folder is stored before the refresh, so the refresh sees the new selection.
        fragment.selectedFolder = it
        refreshFragment(fragment)
    }
}
