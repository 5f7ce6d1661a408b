/*
 * Throttles clicks: action runs only when at least delay milliseconds have passed since its last
 * run.
 */
package app.rating.dialog

import android.os.SystemClock
import android.view.View

/**
 * lastClickTime lives in this listener, so each view throttles on its own; it starts at 0, so the
 * first click runs.
 */
class DelayedClickListener(private val delay: Long, private val action: () -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(clicked: View) {
        // With a delay of 500 and a run at 1,000 ms, a click at 1,300 ms is dropped and a click at
        // 1,500 ms runs.
        if (SystemClock.elapsedRealtime() - lastClickTime >= delay) {
            action()
            // The time is read after action returns, so a slow action lengthens the quiet period.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
