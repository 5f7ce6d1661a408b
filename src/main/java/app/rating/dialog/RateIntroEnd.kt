/*
 * A Runnable meant to be posted with a delay; running it re-enables star input on the given dialog
 * view through DialogLib.
 */
package app.rating.dialog

import android.view.View
import com.test.dialognew.DialogLib

/**
 * End of the rating dialog's intro (2000 ms after show): the stars, disabled while it runs, take
 * taps again.
 */
class RateIntroEnd(private val lib: DialogLib, private val view: View) : Runnable {
    override fun run() {
        lib.setStarsEnabled(view, true)
    }
}
