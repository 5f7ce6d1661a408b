/*
 * An empty hook: attach takes the activity and does nothing with it, so calling it changes no
 * state.
 */
package startup.loader

import android.app.Activity

/**
 * Called by MainActivity before super.onCreate. Nothing in the program tells what it prepared,
 * so it prepares nothing.
 */
object Bootstrap {
    @JvmStatic
    fun attach(activity: Activity) {
    }
}
