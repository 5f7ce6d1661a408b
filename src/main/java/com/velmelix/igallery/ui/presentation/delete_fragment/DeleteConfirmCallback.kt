package com.velmelix.igallery.ui.presentation.delete_fragment

import app.jalronex.children.ChildrenDeleteAdapter

/**
 * toList copies the selection, so resetting selectedMedia later leaves this list intact.
 */
internal fun deleteConfirmCallback(fragment: JalroNexFragment): () -> Unit = {
    fragment.logEvent("JalroNex_Delete_Dia_yes_tap")
    fragment.mediaActionViewModel.deleteListMedia(
        ChildrenDeleteAdapter.selectedMedia.values.toList(),
        deleteMediaCallback(fragment)
    )
}
