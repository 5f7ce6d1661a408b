package com.velmelix.igallery.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class UndoLifecycleObserver: LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Reacts to ON_PAUSE only; ON_STOP, ON_DESTROY and all other events pass through.
        if (event == Lifecycle.Event.ON_PAUSE)
        {
            // no undo state is referenced here, so there is nothing to drop
            Unit
        }
    }
}
