/*
 * Receives the album list and creates the requested album, asking the user first when the name is
 * taken. Once an album exists, its id becomes the fragment's current position and the pending
 * media is moved into it.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import com.velmelix.igallery.business.domain.Album
import com.velmelix.igallery.util.DialogUtils

internal class CreateAlbumNameCheck(private val fragment: PhotoVideoFragment, private val name: String) :
    Function1<List<Album>?, Unit> {
    override fun invoke(album: List<Album>?) {
        // The album list must be non-null here. The name counts as free when
        // generateUniqueAlbumName returns it unchanged.
        if (name == fragment.generateUniqueAlbumName(name, album!!)) {
            fragment.albumActionViewModel.createAlbum(name) {
                if (it != null) {
                    fragment.currentPosition = it.idAlbum
                    fragment.moveMedia()
                }
            }
        } else {
            // The name is already taken: let the user confirm the suggested unique name
            fragment.context?.let { context ->
                DialogUtils.showDialogRenameExist(
                    context,
                    {

                    },
                    {
                        // Confirming the dialog creates the album under the suggested name, which
                        // is computed again from the same list.
                        fragment.albumActionViewModel.createAlbum(fragment.generateUniqueAlbumName(name, album)) {
                            if (it != null) {
                                fragment.currentPosition = it.idAlbum
                                fragment.moveMedia()

                            }

                        }
                    },
                    name, fragment.generateUniqueAlbumName(name, album)
                )
            }
        }
    }
}
