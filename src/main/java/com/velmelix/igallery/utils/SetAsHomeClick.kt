/*
 * Passes "HOME_SCREEN" to onChoose while the dialog shows, then dismisses it.
 */
package com.velmelix.igallery.utils

import android.app.Dialog

internal class SetAsHomeClick(
    private val onChoose: (String) -> Unit,
    private val dialog: Dialog
) : () -> Unit {
     override fun invoke() {
        onChoose("HOME_SCREEN")
        dialog.dismiss()
    }
}
