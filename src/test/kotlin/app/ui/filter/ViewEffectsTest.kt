/*
 * Checks the throttle of runThrottled, timed against ViewEffects.lastGlobalClickTime, the shared
 * last-run time.
 */
package app.ui.filter

import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewEffectsTest {
    @Test
    fun runThrottledSkipsCallsWithinDelayOfTheLastRun() {
        ViewEffects.lastGlobalClickTime = 0
        // Robolectric's SystemClock.sleep moves the emulated clock, so the first call lands 1000
        // ms past the reset time.
        SystemClock.sleep(1000)
        var runs = 0
        runThrottled { runs++ }
        runThrottled { runs++ }
        // 500 ms on, the third call runs again, giving two of three.
        SystemClock.sleep(500)
        runThrottled { runs++ }
        assertEquals(2, runs)
    }
}
