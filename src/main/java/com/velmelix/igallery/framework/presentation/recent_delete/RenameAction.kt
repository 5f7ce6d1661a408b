/*
 * Applies a name confirmed in the rename dialog. It fetches all albums and compares the typed name
 * with generateUniqueAlbumName's result. It then either renames at once or first shows
 * showDialogRenameExist. Both paths use renameAlbum with updateAlbum as the result handler.
 */
package com.velmelix.igallery.framework.presentation.recent_delete

import com.velmelix.igallery.business.domain.Album
import com.velmelix.igallery.util.DialogUtils

class RenameAction(private val fragment: JalroNexFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.logEvent("JalroNexFragment_Rename_Dia_Yes_tap")
        fragment.albumActionViewModel.getAllAlbums { familyAlbum ->


            fun updateAlbum(album: Album?) {
                // A null album leaves the fragment's album and title unchanged.
                album?.let {
                    fragment.album = it
                    fragment.binding.tvNameAlbum.text = album.nameAlbum
                }
            }

            // familyAlbum!! throws if getAllAlbums passes null. When the generated name equals the
            // typed one, the rename goes straight through.
            val uniqueName = fragment.generateUniqueAlbumName(name, familyAlbum!!)
            if (name == uniqueName) {
                fragment.albumActionViewModel.renameAlbum(name, fragment.albumId, ::updateAlbum)
            } else {
                fragment.context?.let { context ->
                    DialogUtils.showDialogRenameExist(
                        context,
                        {
                        },
                        {
                            // This callback renames with the typed name, not the suggested one.
                            fragment.albumActionViewModel.renameAlbum(name, fragment.albumId, ::updateAlbum)
                        },
                        name,
                        fragment.generateUniqueAlbumName(
                            name ,
                            familyAlbum
                        )
                    )
                }

            }


        }
    }
}
