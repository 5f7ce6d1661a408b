package com.velmelix.igallery.ui

import android.Manifest
import android.os.Looper
import com.velmelix.igallery.ui.presentation.main.MainFragment
import com.velmelix.igallery.ui.presentation.splash.SplashFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherStartsSplashThenMainScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(com.velmelix.iphoto.photoios.iphonegallery.R.id.navHostFragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7))
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MainFragment)
    }
}
