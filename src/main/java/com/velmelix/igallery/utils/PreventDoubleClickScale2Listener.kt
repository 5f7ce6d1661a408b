/*
 * Adds a subtle press effect and a debounced click to a view. A touch-down shrinks it to 96% and
 * saves its layout bounds. A later event outside those bounds restores full size and gives up the
 * gesture. A lift inside runs onClick at most once per debounceMillis.
 */
package com.velmelix.igallery.utils

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

class PreventDoubleClickScale2Listener(
    private val debounceMillis: Long,
    private val onClick: () -> Unit
) : View.OnTouchListener {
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
                scaleTo(0.96f)
                true
            }
            else -> {
                // If no touch-down was seen, touchBounds is null, so the comparison is not false
                // and handling continues.
                if (touchBounds?.contains(
                        v.left + event.x.toInt(),
                        v.top + event.y.toInt()
                    ) == false
                ) {
                    scaleTo(1.0f)
                    return false
                }

                if (event.action == MotionEvent.ACTION_CANCEL) {
                    scaleTo(1.0f)
                }

                if (event.action == MotionEvent.ACTION_UP) {
                    scaleTo(1.0f)
                    // For example, with a debounce of 500 and the last run at 1000, a lift at 1300
                    // is skipped and one at 1500 runs.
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
