/*
 * Dismisses the dialog first, then invokes onConfirm when this callable runs.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class SetupPasswordSuccessConfirm(val dialog: Dialog, val onConfirm: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        dialog.dismiss()
        onConfirm()
    }
}
