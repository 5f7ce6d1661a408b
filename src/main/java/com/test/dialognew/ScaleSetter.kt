/*
 * Callable as a (Float) -> Unit that scales the view uniformly.
 */
package com.test.dialognew

import android.view.View

class ScaleSetter(private val view: View) : Function1<Float, Unit> {
    override fun invoke(scale: Float) {
        view.scaleX = scale
        view.scaleY = scale
    }
}
