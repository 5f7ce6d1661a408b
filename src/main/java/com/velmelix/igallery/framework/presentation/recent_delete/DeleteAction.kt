/*
 * Logs the delete tap and leaves everything else to the fragment's showDelete.
 */
package com.velmelix.igallery.framework.presentation.recent_delete

class DeleteAction(private val fragment: JalroNexFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("JalroNexFragment_Delete_tap")
        fragment.showDelete()


    }
}
