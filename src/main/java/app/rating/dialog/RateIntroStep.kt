/*
 * A Runnable meant to be posted with a delay; running it asks DialogLib to reset the star images
 * on the given view.
 */
package app.rating.dialog

import android.view.View
import com.test.dialognew.DialogLib

/**
 * First step of the rating dialog's intro (800 ms after show): the stars, drawn filled by the
 * scale animation, go back to empty.
 */
class RateIntroStep(private val lib: DialogLib, private val view: View) : Runnable {
    override fun run() {
        lib.resetStarImages(view)
    }
}
