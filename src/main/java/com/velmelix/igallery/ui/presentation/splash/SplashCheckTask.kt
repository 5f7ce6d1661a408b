/*
 * Each run calls navigateHome on the fragment given at construction, which stays referenced until
 * then.
 */
package com.velmelix.igallery.ui.presentation.splash

/**
 * Posted 100 ms after the storage permission is granted on a first run; it takes the splash
 * screen's own way to the main screen.
 */
class SplashCheckTask(private val fragment: SplashFragment) : Runnable {
    override fun run() {
        fragment.navigateHome()
    }
}
