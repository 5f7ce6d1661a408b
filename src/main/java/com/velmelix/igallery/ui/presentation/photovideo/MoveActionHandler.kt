/*
 * Moves the viewed media into another album chosen from a sheet. The handler loads all albums,
 * drops the one the media is in and shows the sheet. Picking an album and creating one both end
 * the same way: the fragment's currentPosition is set to the target album id, then
 * moveCurrentMedia is called, so the field must be set first. Creating an album checks the typed
 * name against existing albums and offers a generated alternative when it clashes.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import app.gallery.util.moveCurrentMedia
import com.velmelix.igallery.model.domain.Album
import com.velmelix.igallery.utils.showDialogCreateNewAlbum
import com.velmelix.igallery.utils.showDialogMoveAlbum
import com.velmelix.igallery.utils.showDialogRenameExist

class MoveActionHandler(private val fragment: PhotoVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("View${fragment.mediaTypeName}_Move_tap")
        fragment.logEvent("View${fragment.mediaTypeName}_MoveSheet_show")

        fragment.albumActionViewModel.getAllAlbum { it ->
            fragment.context?.let { it1 ->
                val groupDialog = fragment.binding.groupDialog
                // the album the media already belongs to is not offered as a target
                val listAlbum = it?.filter { it.idAlbum != fragment.albumId }

                // Picking an existing album stores its id as the target and moves the media at
                // once.
                val onSelectAlbum: (Album) -> Unit = {
                    fragment.currentPosition = it.idAlbum
                    fragment.moveCurrentMedia()
                    fragment.trackEvent("ItemSelect_MoveSheet_Choose_param") {
                        param("Choose_param", "Current Album")
                    }
                }

                val onCreateNewAlbum: () -> Unit = {
                    fragment.logEvent("View${fragment.mediaTypeName}_MoveSheet_CreatAlbum_tap")
                    fragment.logEvent("View${fragment.mediaTypeName}_CreatAlbum_Dia_show")
                    fragment.context?.let { ctx ->
                        val cancelAction: () -> Unit = {
                            fragment.logEvent("View${fragment.mediaTypeName}_CreatAlbum_Dia_cancel_tap")
                        }
                        // Receives the name typed in the create dialog. An empty name goes to
                        // addAlbum as is, without checking it against existing albums, and is
                        // tracked as Default.
                        val okAction: (String) -> Unit = { name ->
                            if (name.isEmpty()) {
                                // addAlbum may report no album, and the media is moved only when
                                // one is returned.
                                fragment.albumActionViewModel.addAlbum(name) {
                                    it?.let {
                                        fragment.currentPosition = it.idAlbum
                                        fragment.moveCurrentMedia()
                                    }
                                }
                            } else {
                                fragment.albumActionViewModel.getAllAlbum {
                                    // A non-empty name is checked against a freshly loaded album
                                    // list. If generateUniqueName returns the name unchanged there
                                    // is no clash, so the album is created under that name.
                                    if (name == fragment.generateUniqueName(name, it!!)) {
                                        fragment.albumActionViewModel.addAlbum(name) {
                                            it?.let {
                                                fragment.currentPosition = it.idAlbum
                                                fragment.moveCurrentMedia()
                                            }
                                        }
                                    } else {
                                        // On a clash, the rename dialog shows the typed name and
                                        // the generated one. Confirming creates the album under
                                        // the generated name, and declining does nothing.
                                        fragment.context?.showDialogRenameExist(
                                            {},
                                            {
                                                fragment.albumActionViewModel.addAlbum(fragment.generateUniqueName(name, it)) {
                                                    it?.let {
                                                        fragment.currentPosition = it.idAlbum
                                                        fragment.moveCurrentMedia()
                                                    }
                                                }
                                            },
                                            name,
                                            fragment.generateUniqueName(name, it)
                                        )
                                    }
                                }
                            }
                            if (name.isEmpty()) {
                                fragment.logEvent("View${fragment.mediaTypeName}_CreatAlbum_Dia_OK_tap")
                                fragment.trackEvent("View${fragment.mediaTypeName}_CreatAlbum_param") {
                                    param("name_check", "Default")
                                }
                            } else {
                                fragment.trackEvent("View${fragment.mediaTypeName}_CreatAlbum_param") {
                                    param("name_check", "Custom name")
                                }
                            }
                        }
                        ctx.showDialogCreateNewAlbum(cancelAction, okAction)
                    }
                    fragment.trackEvent("ItemSelect_MoveSheet_Choose_param") {
                        param("Choose_param", "New Album")
                    }
                }

                // The sheet is attached to the fragment's groupDialog view. It receives the
                // filtered list, which is null when getAllAlbum reported none.
                it1.showDialogMoveAlbum(groupDialog, listAlbum, onSelectAlbum, onCreateNewAlbum)
            }
        }
    }
}
