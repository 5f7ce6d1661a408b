/*
 * Dismisses the dialog, then invokes onGotit; each call of the action does both.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class Remember1GotItAction(
    private val dialog: Dialog,
    private val onGotit: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onGotit()
    }
}
