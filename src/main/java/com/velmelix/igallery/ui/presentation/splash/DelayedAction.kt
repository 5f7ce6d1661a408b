/*
 * Adapts a lambda to Runnable; each run calls it once.
 */
package com.velmelix.igallery.ui.presentation.splash

/**
 * A Runnable that runs the given lambda, for Handler.postDelayed.
 */
class DelayedAction(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
