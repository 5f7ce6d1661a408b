/*
 * Passes "ALL" to onChoose while the dialog shows, then dismisses it.
 */
package com.velmelix.igallery.utils

import android.app.Dialog

internal class SetAsAllClick(
    private val onChoose: (String) -> Unit,
    private val dialog: Dialog
) : () -> Unit {
     override fun invoke() {
        onChoose("ALL")
        dialog.dismiss()
    }
}
