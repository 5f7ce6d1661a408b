package com.velmelix.igallery.ui.presentation.delete_fragment

import com.velmelix.igallery.ui.presentation.jalronex.children.ChildrenJalroNexAdapter

/**
 * toList copies the selection, so resetting hashMapSelect later leaves this list intact.
 */
internal fun deleteConfirmCallback(fragment: JalroNexFragment): () -> Unit = {
    fragment.logEvent("JalroNex_Delete_Dia_yes_tap")
    fragment.mediaActionViewModel.deleteMedia(
        ChildrenJalroNexAdapter.hashMapSelect.values.toList(),
        deleteMediaCallback(fragment)
    )
}
