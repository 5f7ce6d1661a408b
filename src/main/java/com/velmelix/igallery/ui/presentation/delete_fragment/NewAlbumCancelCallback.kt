/*
 * Logs the cancel tap of the create-album dialog and does nothing else.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

internal fun newAlbumCancelCallback(fragment: JalroNexFragment): () -> Unit = {
    fragment.logEvent("ItemSelect_CreatAlbum_Dia_cancel_tap")
}
