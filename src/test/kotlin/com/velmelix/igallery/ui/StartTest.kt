/*
 * Launches the app as the launcher would, on a fixed 360 by 720 dp xhdpi screen. The first test
 * seeds media and sees the splash first. It then waits for the main grid to list the four items,
 * prints the screen texts, saves a screenshot and checks that both bars lie fully inside the
 * window. The second test starts without permissions and denies the request, expecting a toast and
 * a finishing activity.
 */
package com.velmelix.igallery.ui

import com.velmelix.igallery.AppRun
import com.velmelix.igallery.ui.presentation.main.MainFragment
import com.velmelix.igallery.ui.presentation.splash.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J1, and the README's run command: the app starts as Android starts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartTest {
    @Test
    fun launcherShowsSplashThenMainScreenWithTheDeviceMedia() {
        AppRun.seedMedia()
        val activity = AppRun.start().get()
        assertTrue(AppRun.screen(activity) is SplashFragment)
        // The safe cast gives null while the splash is still up, so polling continues until the
        // grid holds four items.
        assertTrue(AppRun.waitFor { (AppRun.screen(activity) as? MainFragment)?.visibleMedia?.size == 4 })
        val main = AppRun.screen(activity) as MainFragment
        AppRun.waitFor(3) { false }
        val root = activity.window.decorView
        println("Screen texts: " + AppRun.texts(root))
        println("Screenshot: " + AppRun.savePng(root, File("target/screen.png")).absolutePath)
        assertEquals(4, main.mediaAdapter!!.itemCount)
        // the bottom tab bar and the Years / Months / Days / All Photos bar lie inside the window
        for (bar in listOf(main.binding.blurView, main.binding.frGallery.tbCategory)) {
            // getLocationInWindow writes x to at[0] and y to at[1]; adding width and height checks
            // the right and bottom edges against the window.
            val at = IntArray(2).also { bar.getLocationInWindow(it) }
            assertTrue(bar.isShown && bar.width > 0 && bar.height > 0 && at[0] >= 0 && at[1] >= 0 &&
                at[0] + bar.width <= root.width && at[1] + bar.height <= root.height)
        }
    }

    @Test
    fun deniedPermissionShowsToastAndFinishes() {
        val controller = AppRun.start(grant = false)
        AppRun.denyPermissionRequests()
        assertEquals("Please grant permission", ShadowToast.getTextOfLatestToast())
        assertTrue(controller.get().isFinishing)
    }
}
