/*
 * Writes the first-run flag through the splash fragment's prefUtil; splashRouter() builds a fresh
 * router on every call.
 */
package com.velmelix.igallery.ui.presentation.splash

/**
 * What the splash screen does once the storage permission is granted: the first run is over, so
 * PreferenceStore.isFirstRun() reads false from then on.
 */
class SplashRouter(private val fragment: SplashFragment) {
    fun onPermissionGranted() {
        fragment.prefUtil.setFirstRun(false)
    }
}

fun SplashFragment.splashRouter(): SplashRouter = SplashRouter(this)
