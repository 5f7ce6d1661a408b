/*
 * Dismisses the dialog first, then runs the onGotit callback when invoked.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class SetAppPasswordGotIt(val dialog: Dialog, val onGotit: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        dialog.dismiss()
        onGotit()
    }
}
