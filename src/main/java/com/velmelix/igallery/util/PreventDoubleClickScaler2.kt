/*
 * Applies one uniform scale factor to both axes of a view when invoked.
 */
package com.velmelix.igallery.util

import android.view.View

class PreventDoubleClickScaler2(val view: View) : (Float) -> Unit {
    override operator fun invoke(scale: Float) {
        view.scaleX = scale
        view.scaleY = scale
    }
}
