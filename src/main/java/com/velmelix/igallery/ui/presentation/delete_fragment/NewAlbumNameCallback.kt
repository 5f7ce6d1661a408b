package com.velmelix.igallery.ui.presentation.delete_fragment

internal fun newAlbumNameCallback(fragment: JalroNexFragment): (String) -> Unit = { name ->
    fragment.logEvent("ItemSelect_CreatAlbum_Dia_OK_tap")
    // A non-empty name is first checked against the existing albums.
    if (name.isNotEmpty()) {
        fragment.albumActionViewModel.getAllAlbum(createAlbumFromListCallback(name, fragment))
    } else {
        // An empty name skips the duplicate check and goes straight to addAlbum.
        fragment.albumActionViewModel.addAlbum(
            name,
            albumSelectedMoveFallbackCallback(fragment)
        )
    }
}
