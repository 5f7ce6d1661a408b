/*
 * Passes "LOCK_SCREEN" to onChoose while the dialog shows, then dismisses it.
 */
package com.velmelix.igallery.utils

import android.app.Dialog

internal class SetAsLockClick(
    private val onChoose: (String) -> Unit,
    private val dialog: Dialog
) : () -> Unit {
     override fun invoke() {
        onChoose("LOCK_SCREEN")
        dialog.dismiss()
    }
}
