/*
 * Ignores every lifecycle event except ON_PAUSE; by then mUndoHandler and mUndoRunnable must both
 * be non-null, or the !! assertions throw NullPointerException.
 */
package com.velmelix.igallery.utils

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class UndoLifecycleObserver: LifecycleEventObserver {
     override fun onStateChanged(
        source: LifecycleOwner,
        event: androidx.lifecycle.Lifecycle.Event
    ) {
        // Drop the pending undo callback when the screen pauses
        if (event == androidx.lifecycle.Lifecycle.Event.ON_PAUSE) mUndoHandler!!.removeCallbacks(mUndoRunnable!!)
    }
}
