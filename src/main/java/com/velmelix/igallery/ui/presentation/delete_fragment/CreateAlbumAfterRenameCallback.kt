/*
 * Returns an action that creates the album name, then moves the selected media into it.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

internal fun createAlbumAfterRenameCallback(
    fragment: JalroNexFragment,
    name: String
): () -> Unit = {
    fragment.albumActionViewModel.addAlbum(
        name,
        albumSelectedMoveFromNameCallback(fragment)
    )
}
