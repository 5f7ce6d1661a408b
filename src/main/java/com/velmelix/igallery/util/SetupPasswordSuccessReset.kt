/*
 * Dismisses the dialog first, then invokes onReset when this callable runs.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class SetupPasswordSuccessReset(val dialog: Dialog, val onReset: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        dialog.dismiss()
        onReset()
    }
}
