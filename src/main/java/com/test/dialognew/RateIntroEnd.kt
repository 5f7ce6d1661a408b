package com.test.dialognew

import android.view.View

/**
 * End of the rating dialog's intro (2000 ms after show): the stars, disabled while it runs, take
 * taps again.
 */
class RateIntroEnd(private val lib: DialogLib, private val view: View) : Runnable {
    override fun run() {
        lib.setStarsEnabled(view, true)
    }
}
