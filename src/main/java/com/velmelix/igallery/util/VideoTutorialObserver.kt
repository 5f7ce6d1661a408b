package com.velmelix.igallery.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class VideoTutorialObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_PAUSE is handled; every other event, including ON_STOP and ON_DESTROY, is
        // ignored.
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // the player reference is always null here, so there is nothing to pause
                Unit
            }
            else -> {}
        }
    }
}
