@file:JvmName("ViewEffects")

package app.ui.filter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/*
 * Delays are milliseconds compared against SystemClock.elapsedRealtime(), which counts through
 * sleep and ignores wall-clock changes.
 */

// Last click time shared by all views using setGlobalDebouncedClick.
var lastGlobalClickTime: Long = 0

fun View.fadeOut() {
    // The view turns GONE (8) only when the 300 ms fade ends, so it keeps its layout space
    // until then.
    animate().alpha(0.0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animator: Animator) {
            super.onAnimationEnd(animator)
            this@fadeOut.visibility = 8
        }
    })
}

fun View.fadeIn() {
    // Alpha animates from its current value; a view hidden with hide() still has alpha 1, so
    // it appears at once.
    animate().alpha(1.0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animator: Animator) {
            super.onAnimationStart(animator)
            this@fadeIn.visibility = 0
        }
    })
}

fun View.spin() {
    // Pivot type 1 is RELATIVE_TO_SELF, so 0.5f, 0.5f turns the view about its centre.
    val rotateAnimation = RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f)
    rotateAnimation.interpolator = LinearInterpolator()
    rotateAnimation.duration = 1500
    rotateAnimation.isFillEnabled = true
    // -1 is Animation.INFINITE: one full turn every 1500 ms until the animation is cleared.
    rotateAnimation.repeatCount = -1
    rotateAnimation.fillAfter = true
    startAnimation(rotateAnimation)
}

/**
 * Skips the action while less than delay ms have passed since lastGlobalClickTime, the same
 * timestamp setGlobalDebouncedClick checks; after the action runs, the time is stored there.
 */
fun runThrottled(delay: Long = 500, action: () -> Unit) {
    if (SystemClock.elapsedRealtime() - lastGlobalClickTime < delay) {
        return
    }
    action()
    lastGlobalClickTime = SystemClock.elapsedRealtime()
}

fun View.hide() {
    visibility = 8
}

fun View.makeInvisible() {
    visibility = 4
}

// Returns 2 when the extension is a known image type, otherwise 1.
fun classifyMediaType(typeMedia: String): Int {
    val imageExtensions = arrayListOf("jpg", "jpeg", "gif", "png", "svg", "webp", "pds", "ai")
    // Only the input is lowercased, so "JPG" gives 2; the input must be a bare extension,
    // so ".jpg" gives 1.
    return if (typeMedia.lowercase() in imageExtensions) 2 else 1
}

@JvmOverloads
fun View.setDebouncedClick(delay: Long = 500, onClick: () -> Unit) {
    setOnClickListener(DelayedClickListener(delay, onClick))
}

/**
 * lastClickTime lives in this listener, so each view throttles on its own; it starts at 0, so the
 * first click runs.
 */
class DelayedClickListener(private val delay: Long, private val action: () -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(clicked: View) {
        // The timestamp is taken after the action returns, so the delay window starts when
        // the action finishes.
        if (SystemClock.elapsedRealtime() - lastClickTime >= delay) {
            action()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}

@JvmOverloads
fun View.setGlobalDebouncedClick(delay: Long = 500, action: () -> Unit) {
    setOnClickListener {
        // One static timestamp for every view using this helper, so a click on one view
        // blocks clicks on all of them for delay ms.
        if (SystemClock.elapsedRealtime() - lastGlobalClickTime >= delay) {
            action()
            lastGlobalClickTime = SystemClock.elapsedRealtime()
        }
    }
}

fun View.setScaleOnPressTouch(delay: Long = 500, action: () -> Unit) {
    // Shrinks the view to 90% on press and runs action on a release inside the pressed bounds.
    setOnTouchListener(object : View.OnTouchListener {
        var lastClickTime: Long = 0
        var pressedBounds: Rect? = null

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // 0 is ACTION_DOWN.
            if (event.action == 0) {
                // Bounds are in parent coordinates and taken at press; event x/y are
                // view-local, so they are offset by getLeft and getTop before comparing.
                pressedBounds = Rect(v.left, v.top, v.right, v.bottom)
                v.scaleX = 0.9f
                v.scaleY = 0.9f
            } else {
                val rect = pressedBounds
                // Once the finger leaves the bounds the scale resets, so a release there
                // does not run the action.
                if (rect != null && !rect.contains(v.left + event.x.toInt(), v.top + event.y.toInt())) {
                    v.scaleX = 1.0f
                    v.scaleY = 1.0f
                    return false
                }
                // 1 is ACTION_UP.
                if (event.action == 1) {
                    v.scaleX = 1.0f
                    v.scaleY = 1.0f
                    // Here the timestamp is set before action runs, the reverse order of
                    // setDebouncedClick.
                    if (SystemClock.elapsedRealtime() - lastClickTime >= delay) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        action()
                    }
                }
            }
            // Consuming the down event keeps the move and up events coming to this listener;
            // the view's own click listener is not fired.
            return true
        }
    })
}

fun View.setLightScaleOnPressTouch(delay: Long, action: () -> Unit) {
    // Same behaviour as setScaleOnPressTouch, but the press shrinks the view to 96%.
    setOnTouchListener(object : View.OnTouchListener {
        var lastClickTime: Long = 0
        var pressedBounds: Rect? = null

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == 0) {
                pressedBounds = Rect(v.left, v.top, v.right, v.bottom)
                v.scaleX = 0.96f
                v.scaleY = 0.96f
            } else {
                val rect = pressedBounds
                if (rect != null && !rect.contains(v.left + event.x.toInt(), v.top + event.y.toInt())) {
                    v.scaleX = 1.0f
                    v.scaleY = 1.0f
                    return false
                }
                if (event.action == 1) {
                    v.scaleX = 1.0f
                    v.scaleY = 1.0f
                    if (SystemClock.elapsedRealtime() - lastClickTime >= delay) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        action()
                    }
                }
            }
            return true
        }
    })
}

fun View.show() {
    visibility = 0
}
