/*
 * Passes "LOCK_SCREEN" to onChoose, then dismisses the given dialog afterwards.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class SetAsLockScreen(val onChoose: (which: String) -> Unit, val dialog : Dialog) : () -> Unit {
    override operator fun invoke() {
        onChoose("LOCK_SCREEN")
        dialog.dismiss()
    }
}
