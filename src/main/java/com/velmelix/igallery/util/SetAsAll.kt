/*
 * Reports the "ALL" choice to onChoose, then dismisses the given dialog.
 */
package com.velmelix.igallery.util

import android.app.Dialog

class SetAsAll(val onChoose: (which: String) -> Unit, val dialog : Dialog) : () -> Unit {
    override operator fun invoke() {
        onChoose("ALL")
        dialog.dismiss()
    }
}
