/*
 * Runs the close callback first, then dismisses the given dialog.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class SetAsClose(val onClose: () -> Unit, val dialog : Dialog) : () -> Unit {
    override operator fun invoke() {
        onClose()
        dialog.dismiss()
    }
}
