/*
 * Dismisses the dialog first, then runs onGotit with it already closed.
 */
package com.velmelix.igallery.utils

import android.app.Dialog

internal class SetAppPasswordGotItClick(
    private val dialog: Dialog,
    private val onGotit: () -> Unit
) : () -> Unit {
     override fun invoke() {
        dialog.dismiss()
        onGotit()
    }
}
