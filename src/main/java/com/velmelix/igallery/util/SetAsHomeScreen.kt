/*
 * Passes "HOME_SCREEN" to onChoose, then dismisses the given dialog afterwards.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class SetAsHomeScreen(val onChoose: (which: String) -> Unit, val dialog : Dialog) : () -> Unit {
    override operator fun invoke() {
        onChoose("HOME_SCREEN")
        dialog.dismiss()
    }
}
