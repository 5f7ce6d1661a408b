/*
 * Records that the rename dialog was answered with No. Nothing else happens.
 */
package com.velmelix.igallery.framework.presentation.recent_delete

class RenameNoAction(private val fragment: JalroNexFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("JalroNexFragment_Rename_Dia_No_tap")
    }
}
