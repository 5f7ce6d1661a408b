/*
 * Gives a view a press effect and a debounced click from raw touch events. A touch-down shrinks it
 * to 90%, and cancelling or lifting restores full size. A lift inside the bounds saved at
 * touch-down runs onClick, unless the previous run was less than debounceMillis ago.
 */
package com.test.dialognew

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

class PreventDoubleClickScaleListener(
    private val debounceMillis: Long,
    private val onClick: () -> Unit) : View.OnTouchListener {
    private var lastClickTime = 0L
    private var touchBounds: Rect? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        fun scaleTo(scale: Float) {
            v.scaleX = scale
            v.scaleY = scale
        }

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchBounds = Rect(v.left, v.top, v.right, v.bottom)
                scaleTo(0.9f)
                true
            }
            else -> {
                // event.x is relative to the view, so adding left and top converts it to the
                // parent coordinates the saved Rect uses. Leaving the bounds returns false.
                if (touchBounds?.contains(v.left + event.x.toInt(), v.top + event.y.toInt()) == false) {
                    scaleTo(1.0f)
                    return false
                }

                if (event.action == MotionEvent.ACTION_CANCEL) {
                    scaleTo(1.0f)
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    scaleTo(1.0f)
                    if (SystemClock.elapsedRealtime() - lastClickTime >= debounceMillis) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        onClick.invoke()
                    }
                }
                true
            }
        }
    }
}
