/*
 * Offers a move sheet for the current media and moves the media into the chosen album by setting
 * currentPosition and calling moveMedia. Picking create album instead opens a name dialog, whose
 * confirmation is handled by ShowNewAlbumNameConfirm.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import com.velmelix.igallery.util.DialogUtils

internal class ShowMoveAction(private val fragment: PhotoVideoFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.logEvent("View" + fragment.mediaType + "_Move_tap")
        fragment.logEvent("View" + fragment.mediaType + "_MoveSheet_show")
        // The sheet is built inside the album callback, so it appears only after the list arrives.
        // Albums whose idAlbum equals idAlbumData are filtered out, so the media is never offered
        // its own album; a null list stays null.
        fragment.albumActionViewModel.getAllAlbums { album ->
            fragment.context?.let { context ->
                DialogUtils.showDialogMoveAlbum(
                    context,
                    fragment.binding.groupDialog,
                    { album ->
                        fragment.currentPosition = album.idAlbum
                        fragment.moveMedia()

                        fragment.logCustomEvent("ItemSelect_MoveSheet_Choose_param") {
                            param("Choose_param", "Current Album")
                        }
                    },
                    {
                        fragment.logEvent("View" + fragment.mediaType + "_MoveSheet_CreatAlbum_tap")
                        fragment.logEvent("View" + fragment.mediaType + "_CreatAlbum_Dia_show")
                        fragment.context?.let { context ->
                            DialogUtils.showDialogCreateNewAlbum(context,
                                {
                                    fragment.logEvent("View" + fragment.mediaType + "_CreatAlbum_Dia_cancel_tap")
                                },
                                ShowNewAlbumNameConfirm(fragment))
                            fragment.logCustomEvent("ItemSelect_MoveSheet_Choose_param") {
                                param("Choose_param", "New Album")
                            }
                        } ?: let {
                            // The New Album choice is logged even when the context is gone and no
                            // dialog opens.
                            fragment.logCustomEvent("ItemSelect_MoveSheet_Choose_param") {
                                param("Choose_param", "New Album")
                            }
                        }
                    },
                    album?.filter { x -> x.idAlbum != fragment.idAlbumData })
            }
        }
    }
}
