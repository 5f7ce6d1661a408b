/*
 * Handles the rename dialog's yes action by loading all albums and comparing the requested name
 * with what generateUniqueName returns for it. When they match, the album at fragment.albumId is
 * renamed directly. Otherwise showDialogRenameExist offers the generated name instead. Either
 * rename path stores a non-null result as selectedAlbum and shows its name in semiBoldText.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

import com.velmelix.igallery.utils.showDialogRenameExist

class RenameYes(private val fragment : JalroNexFragment) {
    operator fun invoke(nameAlbum: String) {
        fragment.logEvent("JalroNexFragment_Rename_Dia_Yes_tap")
        fragment.albumActionViewModel.getAllAlbum { albums ->
            if (nameAlbum == fragment.generateUniqueName(nameAlbum, albums!!)) {
                fragment.albumActionViewModel.renameAlbum(nameAlbum, fragment.albumId) {
                    if (it != null) {
                        fragment.selectedAlbum = it
                        fragment.binding.semiBoldText.text = it.nameAlbum
                    }
                }
            } else {
                // The dialog shows the taken name and a free alternative, and its yes action
                // renames the album to the alternative.
                fragment.context?.let { context ->
                    context.showDialogRenameExist(
                        {
                        },
                        {
                            fragment.albumActionViewModel.renameAlbum(
                                fragment.generateUniqueName(nameAlbum, albums),
                                fragment.albumId
                            ) {
                                // A null rename result leaves selectedAlbum and the title as they
                                // were.
                                if (it != null) {
                                    fragment.selectedAlbum = it
                                    fragment.binding.semiBoldText.text = it.nameAlbum
                                }
                            }
                        },
                        nameAlbum,
                        fragment.generateUniqueName(nameAlbum, albums)
                    )
                }
            }
        }
    }
}
