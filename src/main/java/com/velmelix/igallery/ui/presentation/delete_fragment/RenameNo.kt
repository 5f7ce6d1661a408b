/*
 * The rename dialog's no action only logs JalroNexFragment_Rename_Dia_No_tap.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

class RenameNo(private val fragment: JalroNexFragment) {
    operator fun invoke() {
        fragment.logEvent("JalroNexFragment_Rename_Dia_No_tap")
    }
}
