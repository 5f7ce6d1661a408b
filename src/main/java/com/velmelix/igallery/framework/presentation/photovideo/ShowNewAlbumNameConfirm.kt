/*
 * Handles the name from the create-album dialog. An empty name is passed straight to createAlbum
 * and the media is moved on success. A typed name is first checked against all existing albums by
 * CreateAlbumNameCheck.
 */
package com.velmelix.igallery.framework.presentation.photovideo

internal class ShowNewAlbumNameConfirm(private val fragment: PhotoVideoFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        if (it.isEmpty()) {
            fragment.albumActionViewModel.createAlbum(it) {
                if (it != null) {
                    fragment.currentPosition = it.idAlbum
                    fragment.moveMedia()
                }
            }
        } else {
            fragment.albumActionViewModel.getAllAlbums(CreateAlbumNameCheck(fragment = fragment, name = it))
        }
        // Analytics mark an empty name as Default and a typed one as Custom name; the OK event is
        // logged only for the empty case.
        if (it.isEmpty()) {
            fragment.logEvent("View" + fragment.mediaType + "_CreatAlbum_Dia_OK_tap")
            fragment.logCustomEvent("View" + fragment.mediaType + "_CreatAlbum_param") {
                param("name_check", "Default")
            }
        } else {
            fragment.logCustomEvent("View" + fragment.mediaType + "_CreatAlbum_param") {
                param("name_check", "Custom name")
            }
        }
    }
}
