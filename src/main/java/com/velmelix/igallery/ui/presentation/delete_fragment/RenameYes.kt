package com.velmelix.igallery.ui.presentation.delete_fragment

import com.velmelix.igallery.utils.DialogUtils

class RenameYes(private val fragment : JalroNexFragment) {
    operator fun invoke(nameAlbum: String) {
        fragment.logEvent("JalroNexFragment_Rename_Dia_Yes_tap")
        fragment.albumActionViewModel.getAllAlbums { albums ->
            if (nameAlbum == fragment.generateUniqueName(nameAlbum, albums!!)) {
                fragment.albumActionViewModel.addAlbum(nameAlbum, fragment.selectedMediaList) {
                    if (it != null) {
                        fragment.selectedAlbum = it
                        fragment.binding.semiBoldText.text = it.nameAlbum
                    }
                }
            } else {
                // The dialog shows the taken name and a free alternative, but its yes action still
                // creates the album under nameAlbum.
                fragment.context?.let { context ->
                    DialogUtils.showDialogRenameExist(
                        context,
                        {
                        },
                        {
                            fragment.albumActionViewModel.addAlbum(
                                nameAlbum,
                                fragment.selectedMediaList
                            ) {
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
