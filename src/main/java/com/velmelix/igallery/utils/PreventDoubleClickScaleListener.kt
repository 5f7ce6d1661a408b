/*
 * Shrinks a view to 90% on touch-down and restores it on cancel, on lift or on a drag outside. A
 * lift inside runs onClick unless the last run was less than debounceMillis ago.
 */
package com.velmelix.igallery.utils

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

class PreventDoubleClickScaleListener(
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
                // left, top, right and bottom are layout positions that scaling does not change,
                // so the hit area stays full-size while the view looks smaller.
                touchBounds = Rect(v.left, v.top, v.right, v.bottom)
                scaleTo(0.9f)
                true
            }
            else -> {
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
                    // lastClickTime starts at 0, so the first lift runs onClick once the device
                    // has been up for at least debounceMillis.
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
