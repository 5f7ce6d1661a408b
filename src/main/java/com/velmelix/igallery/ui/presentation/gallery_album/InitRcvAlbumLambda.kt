/*
 * Stores a tapped folder as the fragment's selected folder, then calls refreshAlbumFolderList on
 * the fragment.
 */
package com.velmelix.igallery.ui.presentation.gallery_album

import app.gallery.util.refreshAlbumFolderList
import com.velmelix.igallery.model.domain.Folder

internal class InitRcvAlbumLambda(private val fragment: AlbumGalleryFragment) : (Folder) -> Unit {
    override fun invoke(it: Folder) {
        fragment.selectedFolder = it
        refreshAlbumFolderList(fragment)
    }
}
