/*
 * Touch listener that shrinks the view to 90% on press and restores full size on release. It also
 * restores full size when the finger leaves the bounds taken at press. On release, onClick fires
 * only if minClickInterval milliseconds have passed since the last fired click.
 */
package com.velmelix.igallery.util

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

class PreventDoubleClickTouchListener(
    val minClickInterval: Long, val onClick: () -> Unit
) : View.OnTouchListener {
    var pressedBounds: Rect? = null
    var lastClickTime: Long = 0

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val scaler = PreventDoubleClickScaler(v)
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Bounds are in parent coordinates, so the event's view-local x and y are offset by
            // left and top before the containment check.
            pressedBounds = Rect(v.left, v.top, v.right, v.bottom)
            scaler.invoke(0.9f)
        } else if (pressedBounds?.contains(v.left + event.x.toInt(), v.top + event.y.toInt()) == false) {
            scaler.invoke(1F)
            return false
        } else if (event.action == MotionEvent.ACTION_UP) {
            scaler.invoke(1F)
            // With a 500 ms interval, a release 300 ms after the last fired click is ignored and
            // lastClickTime stays unchanged.
            if (SystemClock.elapsedRealtime() - lastClickTime >= minClickInterval) {
                lastClickTime = SystemClock.elapsedRealtime()
                onClick()
            }
        }
        return true
    }
}
