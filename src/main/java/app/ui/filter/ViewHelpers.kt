/*
 * Small View and Context helpers: throttled touch, visibility checks, short toasts, a dp-to-pixel
 * conversion based on screen density, and keyboard hiding.
 */
package app.ui.filter

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.test.dialognew.PreventDoubleClickScaleListener

/**
 * Replaces any touch listener already on the view; a view holds one OnTouchListener at a time.
 */
fun View.setDelayedTouchListener(delay: Long, action: () -> Unit) {
    // The delay and the action go to PreventDoubleClickScaleListener, which decides when the
    // action runs.
    setOnTouchListener(PreventDoubleClickScaleListener(delay, action))
}

fun View.showIfInvisible() {
    // A GONE view stays hidden, so this does not undo hide().
    if (visibility == View.INVISIBLE) {
        visibility = View.VISIBLE
    }
}

// A function, unlike androidx's isVisible property, for callers that write isVisible().
fun View.isVisible(): Boolean = visibility == 0

/**
 * resId must name a string resource; an id that resolves to nothing makes makeText throw
 * Resources.NotFoundException.
 */
fun Context.showToastResource(resId: Int) {
    // Duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(this, resId, 0).show()
}

fun Context.showToast(text: String) {
    // Same short toast as showToastResource, but with literal text instead of a resource id.
    Toast.makeText(this, text, 0).show()
}

// Uses the system density, so it needs no Context: 1 gives 3 on a 3.0-density screen.
fun Int.dpToPxSystem(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

// Hides the soft keyboard if this view's window shows it.
fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 asks for no special hiding options. A view not attached to a window has a null token,
    // and then nothing is hidden.
    manager.hideSoftInputFromWindow(windowToken, 0)
}
