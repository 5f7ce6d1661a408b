/*
 * Decides how a new album is created once the existing album list arrives. If generateUniqueName
 * returns the name unchanged, the name is free and the album is created directly. Otherwise the
 * user sees a dialog offering the unique name.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

import com.velmelix.igallery.model.domain.Album
import com.velmelix.igallery.utils.showDialogRenameExist

internal fun createAlbumFromListCallback(
    name: String,
    fragment: JalroNexFragment
): (List<Album>?) -> Unit =
    { albums ->
        if (name == fragment.generateUniqueName(name, albums!!)) {
            // The name is free, so create the album and move the selection into it.
            fragment.albumActionViewModel.addAlbum(
                name,
                albumSelectedMoveCallback(fragment)
            )
        } else {
            // The name is already taken: ask the user before creating the album.
            fragment.context?.let { context ->
                context.showDialogRenameExist(
                    noOpCallback(),
                    createAlbumAfterRenameCallback(fragment, fragment.generateUniqueName(name, albums)),
                    name,
                    fragment.generateUniqueName(name, albums)
                )
            }
        }
    }
