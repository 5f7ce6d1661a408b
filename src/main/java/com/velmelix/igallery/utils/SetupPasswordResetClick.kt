/*
 * Dismisses the dialog first, then runs onReset with it already closed.
 */
package com.velmelix.igallery.utils

import android.app.Dialog

internal class SetupPasswordResetClick(
    private val dialog: Dialog,
    private val onReset: () -> Unit
) : () -> Unit {
     override fun invoke() {
        dialog.dismiss()
        onReset()
    }
}
