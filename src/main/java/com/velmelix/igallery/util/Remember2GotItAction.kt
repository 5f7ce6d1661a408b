/*
 * Dismisses the dialog first, then runs onGotit, the same steps as Remember1GotItAction.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class Remember2GotItAction(
    private val dialog: Dialog,
    private val onGotit: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onGotit()
    }
}
