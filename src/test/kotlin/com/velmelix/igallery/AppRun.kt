/*
 * Sets up the device for Robolectric runs of the app. seedMedia writes the media files. start
 * points external storage and the media content provider at the sdcard folder, sets the
 * permissions and brings MainActivity up, so seedMedia has to run first for the first listing to
 * see the files. waitFor is the pump every other helper and test relies on: it advances the main
 * looper in 100 ms steps and sleeps briefly so background threads can post results. screen, texts
 * and savePng then read the resulting UI.
 */
package com.velmelix.igallery

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velmelix.igallery.ui.MainActivity
import com.velmelix.iphoto.photoios.iphonegallery.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import stubs.media.MediaStoreProvider
import java.io.File
import java.time.Duration

/** Starts the app as Android does, with the MediaStore stand-in serving ./sdcard. */
object AppRun {
    /**
     * A relative path, so it resolves against the test process's working directory and is shared
     * by every test that seeds or starts the app.
     */
    val sdcard = File("sdcard")

    /** Three photos and one video in DCIM/Camera, each over the 5000 bytes ImageViewModel lists. */
    fun seedMedia(): List<File> {
        // Wiping first keeps files from an earlier test out of the counts a test waits for, such
        // as the four that AlbumDialogsTest expects.
        sdcard.deleteRecursively()
        val camera = File(sdcard, "DCIM/Camera").apply { mkdirs() }
        val files = listOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { i, color ->
            val random = java.util.Random(i.toLong())
            val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
            // XOR with per-pixel noise keeps PNG compression from shrinking the image below the
            // size the doc names. Seeding Random with the index gives identical bytes on every run
            // while the three photos still differ.
            for (x in 0 until 64) for (y in 0 until 64) bitmap.setPixel(x, y, color xor random.nextInt(0x1000000))
            File(camera, "photo_$i.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        } + File(camera, "clip.mp4").apply { writeBytes(ByteArray(8000) { it.toByte() }) }
        // The files are spaced one day (86,400,000 ms) apart, so photo_0 is the oldest and
        // clip.mp4 the newest, and any date order is fixed.
        files.forEachIndexed { i, f -> f.setLastModified(1_700_000_000_000L + i * 86_400_000L) }
        return files
    }

    fun start(grant: Boolean = true): ActivityController<MainActivity> {
        // The device's storage (Environment's external storage) is the folder the MediaStore stand-in lists.
        ShadowEnvironment.setExternalStorageDirectory(sdcard.absoluteFile.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard.absoluteFile.toPath())
        // Registers the provider under the authority media, the one MediaStore URIs use, so the
        // app's media queries reach it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (grant) app.grantPermissions(*permissions) else app.denyPermissions(*permissions)
        // setup runs create, start and resume and makes the activity visible, so the first screen
        // exists when this returns.
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Answers each permission request (Dexter asks through its own activity) as a person who refuses. */
    fun denyPermissionRequests() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            // About a second of looper time, so a pending request can start its activity before
            // the queue is read.
            waitFor(1) { false }
            // The loop ends once no started activity is left.
            val intent = app.nextStartedActivity ?: return
            // An intent with no component names no class to build, so it is skipped.
            if (intent.component == null) continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<android.app.Activity>
            // Builds the activity the intent named, passing the intent so the activity sees the
            // request it carries.
            val asker = Robolectric.buildActivity(type, intent).setup().get()
            // An activity that requested nothing is left as it is.
            val request = shadowOf(asker).lastRequestedPermission ?: continue
            // Every requested permission is answered with PERMISSION_DENIED, so the activity's
            // callback sees a full refusal.
            asker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        }
    }

    /** Runs the main looper, letting background work post back, until [done] or [seconds] pass. */
    fun waitFor(seconds: Long = 10, done: () -> Boolean): Boolean {
        // Runs seconds × 10 rounds of 100 ms of looper time; the default of 10 gives up to 100
        // rounds and about 2 s of real sleep.
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            // The real sleep gives threads outside the looper time to finish and post back.
            Thread.sleep(20)
        }
        // One more check after the last sleep, so a result posted during it still counts.
        return done()
    }

    /**
     * The fragment the nav host currently shows, or null when there is none.
     */
    fun screen(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** The texts of the visible views, in layout order. */
    fun texts(view: View): List<String> = when {
        // A hidden or gone view drops its whole subtree.
        view.visibility != View.VISIBLE -> emptyList()
        // Buttons and other TextView subclasses count too; blank texts are left out.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun savePng(view: View, file: File): File {
        // createBitmap rejects a zero size, so a view that was never measured still gives a 1×1
        // image.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
