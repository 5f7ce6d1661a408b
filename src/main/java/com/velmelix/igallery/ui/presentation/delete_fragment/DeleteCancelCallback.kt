/*
 * Logs the delete dialog's cancel tap; nothing else happens.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

internal fun deleteCancelCallback(fragment: JalroNexFragment): () -> Unit = {
    fragment.logEvent("JalroNex_Delete_Dia_no_tap")
}
