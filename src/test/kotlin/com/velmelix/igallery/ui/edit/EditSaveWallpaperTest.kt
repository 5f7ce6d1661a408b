/*
 * Exercises the photo editor, the save-and-share screen and the wallpaper preview, each shown in
 * main's frDetailApp container. ShadowGPUImage replaces GPUImage's getBitmapWithFilterApplied for
 * the instrumented GPUImage package and records each call, so tests can see which filter met which
 * bitmap and what came back. openPhoto seeds media, reports OpenGL ES 2 and opens the first photo
 * of the grid; openEditor goes on to the editor and waits until its 11 filters are built and
 * loading is hidden. Tests answer the confirm dialog through answer(), read saved PNGs from
 * DCIM/"Ios IGallery ", and read wallpapers from WallpaperManager's shadow.
 */
package com.velmelix.igallery.ui.edit

import android.app.ActivityManager
import android.app.Dialog
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.view.View
import androidx.core.content.ContextCompat
import com.velmelix.igallery.ui.presentation.saveimage.SaveAndShareFragment
import com.velmelix.igallery.ui.presentation.setwallpaper.PreviewWallpaperFragment
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.robolectric.shadows.ShadowToast
import java.io.File
import androidx.fragment.app.Fragment
import app.ui.filter.ViewEffects
import com.velmelix.igallery.AppRun
import com.velmelix.igallery.ui.MainActivity
import com.velmelix.igallery.ui.presentation.edit_tool.EditImageFragment
import com.velmelix.igallery.ui.presentation.main.MainFragment
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew
import com.velmelix.iphoto.photoios.iphonegallery.R
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.CopyOnWriteArrayList

/**
 * GPUImage renders through EGL, which Robolectric lacks: the app's calls reach GPUImage as written,
 * and getBitmapWithFilterApplied hands back a copy of the image, noting the filter it was set.
 */
@Implements(GPUImage::class)
class ShadowGPUImage {
    /**
     * Robolectric fills this with the GPUImage instance being shadowed, so its private filter
     * field can be read.
     */
    @RealObject
    lateinit var real: GPUImage

    @Implementation
    fun getBitmapWithFilterApplied(bitmap: Bitmap): Bitmap {
        // The filter GPUImage holds at the moment of the call, read by reflection.
        val filter: GPUImageFilter = ReflectionHelpers.getField(real, "filter")
        // The copy is immutable and has the input's pixels; keeping input and output lets tests
        // compare them by identity with the bitmaps the app shows or saves.
        return bitmap.copy(Bitmap.Config.ARGB_8888, false).also { applied += Applied(filter, bitmap, it) }
    }

    /**
     * One recorded call: the filter, the bitmap passed in, and the copy returned.
     */
    class Applied(val filter: GPUImageFilter, val input: Bitmap, val output: Bitmap)

    companion object {
        /**
         * Static, so tests read it without the GPUImage instance; CopyOnWriteArrayList allows
         * appends from any thread while a test iterates.
         */
        val applied = CopyOnWriteArrayList<Applied>()
    }
}

/** J26-J28: edit a photo, save and share it, set it as wallpaper. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowGPUImage::class], instrumentedPackages = ["jp.co.cyberagent.android.gpuimage"])
class EditSaveWallpaperTest {
    @Before
    fun reset() {
        // Clears the static click throttle and the filter calls recorded by earlier tests.
        ViewEffects.lastGlobalClickTime = 0
        ShadowGPUImage.applied.clear()
    }

    /**
     * Kept so a test can recreate the activity later.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Null when main is not the current screen or its container is empty.
     */
    private fun detail(activity: MainActivity): Fragment? =
        (AppRun.screen(activity) as? MainFragment)?.childFragmentManager?.findFragmentById(R.id.frDetailApp)

    /** A finger down and up in the middle of [view]. */
    private fun tap(view: View) {
        AppRun.waitFor(1) { false }
        val t = SystemClock.uptimeMillis()
        // The pair goes through dispatchTouchEvent, so it reaches views that react to touches as
        // well as those that react to clicks.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        AppRun.waitFor(1) { false }
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** From the start to the viewer of the first photo in the grid (a device with OpenGL ES 2). */
    private fun openPhoto(): Pair<MainActivity, PhotoVideoGalleryFragNew> {
        AppRun.seedMedia()
        val am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        // The GL ES version is reported before the app starts.
        shadowOf(am).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        controller = AppRun.start()
        val activity = controller.get()
        assertTrue(AppRun.waitFor { (AppRun.screen(activity) as? MainFragment)?.visibleMedia?.size == 4 })
        AppRun.waitFor(1) { false }
        val main = AppRun.screen(activity) as MainFragment
        val grid = main.binding!!.frGallery.rcvMedia
        // The first grid position whose item is an image (isImage 2); the video is skipped.
        val photo = (0 until main.mediaAdapter!!.itemCount).first { main.mediaItems[it].isImage == 2 }
        grid.findViewHolderForAdapterPosition(photo)!!.itemView.performClick()
        assertTrue(AppRun.waitFor { detail(activity) is PhotoVideoGalleryFragNew })
        AppRun.waitFor(1) { false }
        return activity to detail(activity) as PhotoVideoGalleryFragNew
    }

    private fun openEditor(): Pair<MainActivity, EditImageFragment> {
        val (activity, viewer) = openPhoto()
        // viewEdit opens the editor in the same container.
        viewer.binding!!.viewEdit.performClick()
        assertTrue(AppRun.waitFor { detail(activity) is EditImageFragment })
        val edit = detail(activity) as EditImageFragment
        // Eleven entries: Original and ten vintages.
        assertTrue(AppRun.waitFor { edit.filters.size == 11 && !edit.binding.includeLoading.root.isShown })
        AppRun.waitFor(1) { false }
        return activity to edit
    }

    private fun texts(dialog: Dialog) = AppRun.texts(dialog.window!!.decorView)

    /** Answers the edit screen's confirm dialog (dialog_alert) with OK or Cancel. */
    private fun answer(ok: Boolean) {
        val d = dialog()
        assertTrue(d.isShowing)
        tap(d.findViewById(if (ok) R.id.btnOk else R.id.btnCancel))
        assertFalse(d.isShowing)
    }

    /**
     * The folder name ends with a space; an absent folder, or a plain file in its place, gives an
     * empty list.
     */
    private fun savedFiles() = File(AppRun.sdcard, "DCIM/Ios IGallery ").listFiles().orEmpty().toList()

    private fun textColor(view: android.widget.TextView) = view.currentTextColor

    @Test
    fun editorLoadsThePhotoBuildsFiltersSwitchesToolsAndAsksBeforeCancel() {
        val (activity, edit) = openEditor()
        val b = edit.binding
        val photo = File(edit.mediaActionViewModel.selectedMedia!!.path)
        val shown = { (edit.cropImageView!!.drawable as BitmapDrawable).bitmap }
        // The crop view first shows the photo file decoded as it is.
        assertTrue(shown().sameAs(BitmapFactory.decodeFile(photo.path)))
        // Original, then Vintage 1-8 from the acv curves, then Vintage 9 and 10; a thumbnail each, made by GPUImage.
        assertEquals(listOf("Original") + (1..10).map { "Vintage $it" }, edit.filters.map { it.name })
        assertEquals("acv/Vintage_4.acv", edit.filters[4].pathCurve)
        // Waits until at least one filter call per visible strip child has been recorded.
        assertTrue(AppRun.waitFor { ShadowGPUImage.applied.size >= b.rcvFilter.childCount })
        // Integer division: every thumbnail input is 12 px wide.
        assertTrue(ShadowGPUImage.applied.all { it.input.width == 64 / 5 })
        assertTrue(ShadowGPUImage.applied.any { it.filter is GPUImageToneCurveFilter })
        assertEquals(View.VISIBLE, b.layoutFilter.visibility)

        // Vintage 3: the full-size preview through its tone curve, shown in the crop view.
        b.rcvFilter.getChildAt(3).performClick()
        assertEquals("Vintage 3", edit.selectedFilter!!.name)
        // The last filter call on the editor's full-size preview; its very output bitmap is what
        // the crop view now shows.
        val filtered = ShadowGPUImage.applied.last { it.input === edit.previewBitmap }
        assertTrue(filtered.filter is GPUImageToneCurveFilter)
        assertSame(filtered.output, shown())

        // Each tool button shows only its own panel among filter, crop and rotate.
        b.btnCrop.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(b.layoutFilter, b.layoutCrop, b.layoutRotate).map { it.visibility })
        b.btnRotate.performClick()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(b.layoutFilter, b.layoutCrop, b.layoutRotate).map { it.visibility })
        b.btnFilter.performClick()
        assertEquals(View.VISIBLE, b.layoutFilter.visibility)

        // Cancel asks; "Cancel" keeps the edit, back asks again and OK leaves for the viewer.
        b.btnCancelEdit.performClick()
        assertEquals("Discard your changes?", texts(dialog()).first())
        answer(ok = false)
        assertSame(edit, detail(activity))
        // Back raises the same confirm dialog as the cancel button.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.waitFor(1) { false }
        answer(ok = true)
        assertTrue(AppRun.waitFor { detail(activity) is PhotoVideoGalleryFragNew })
    }

    @Test
    fun cropRatiosSetTheCropArea() {
        val (_, edit) = openEditor()
        val b = edit.binding
        b.btnCrop.performClick()
        // Width over height of the overlay's private crop rectangle, read by reflection.
        val crop = { ReflectionHelpers.getField<RectF>(edit.binding.uCropView.overlayView, "cropViewRect").let { it.width() / it.height() } }
        val main = ContextCompat.getColor(edit.requireContext(), R.color.main_color)
        // The seeded photo is 64×64, so Original gives a ratio of 1.
        val buttons = listOf(b.btnCrop11 to 1f, b.btnCrop32 to 1.5f, b.btnCrop34 to 0.75f, b.btnCrop169 to 16f / 9f, b.btnCropOriginal to 1f)
        for ((button, ratio) in buttons) {
            button.performClick()
            // Checked within 0.02 because the rectangle is in whole pixels; the chosen button
            // alone takes the main colour.
            assertEquals(ratio, crop(), 0.02f)
            assertEquals(listOf(button), buttons.map { it.first }.filter { textColor(it) == main })
        }
    }

    @Test
    fun rotationFollowsTheWheelTurnsByQuarterAndResetsAndTheSavedImageIsTurned() {
        val (activity, edit) = openEditor()
        val b = edit.binding
        val source = BitmapFactory.decodeFile(edit.mediaActionViewModel.selectedMedia!!.path)
        b.btnRotate.performClick()
        // The wheel turns by its drag over the requestCode (42): 84 px are 2 degrees.
        val wheel = b.rotateScrollWheel
        val t = SystemClock.uptimeMillis()
        // The drag runs rightward from x 10 to x 94, and a rightward drag gives a positive angle.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 5f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 94f, 5f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 94f, 5f, 0))
        assertEquals(2f, edit.cropImageView!!.getCurrentAngle(), 0.001f)
        assertEquals("2.0°", b.tvRotationProgress.text.toString())
        // btnRotate90 adds a quarter turn to the current angle: 2 + 90 shows 92.0°.
        b.btnRotate90.performClick()
        assertEquals("92.0°", b.tvRotationProgress.text.toString())
        // Cancel resets both the angle and its label to zero.
        b.btnCancelRotation.performClick()
        assertEquals(0f, edit.cropImageView!!.getCurrentAngle(), 0.001f)
        assertEquals("0.0°", b.tvRotationProgress.text.toString())

        AppRun.waitFor(1) { false }
        // A single quarter turn from zero, then Done and OK to save.
        b.btnRotate90.performClick()
        b.btnDoneEdit.performClick()
        answer(ok = true)
        assertTrue(AppRun.waitFor { detail(activity) is SaveAndShareFragment })
        // single() fails unless exactly one file was saved.
        val saved = BitmapFactory.decodeFile(savedFiles().single().path)
        // A square 64×64 photo keeps a width of 64 when turned.
        assertEquals(64, saved.width)
        // Turned a quarter clockwise: the saved top row is the photo's left column, bottom up.
        for (x in 0 until 64) assertEquals(source.getPixel(0, 63 - x), saved.getPixel(x, 0))

        // Recreated (turned, or restored after the process died), it still shows the saved image.
        val shown = detail(activity) as SaveAndShareFragment
        // recreate rebuilds the activity from saved state; the new SaveAndShareFragment must get
        // the same path and uri back and load its preview again.
        controller.recreate()
        val again = detail(controller.get()) as SaveAndShareFragment
        assertEquals(shown.imagePath to shown.imageUri, again.imagePath to again.imageUri)
        assertTrue(AppRun.waitFor(2) { again.binding.imgPreviewEdit.drawable != null })
    }

    @Test
    fun doneSavesTheEditedPngToDcimAndOpensSaveAndShare() {
        val (activity, edit) = openEditor()
        val b = edit.binding
        // Child 2 is Vintage 2, then the 16:9 crop.
        b.rcvFilter.getChildAt(2).performClick()
        b.btnCrop.performClick()
        b.btnCrop169.performClick()
        // The file name's millisecond stamp must fall between this moment and the check.
        val before = System.currentTimeMillis()
        b.btnDoneEdit.performClick()
        assertEquals("Save changes?", texts(dialog()).first())
        answer(ok = true)
        assertTrue(AppRun.waitFor { detail(activity) is SaveAndShareFragment })

        // ios_catti_<ms>.png in DCIM/"Ios IGallery ", inserted through MediaStore (API 35).
        val file = savedFiles().single()
        // matchEntire with !! fails when the name has any other form.
        val ms = Regex("ios_catti_(\\d+)\\.png").matchEntire(file.name)!!.groupValues[1].toLong()
        assertTrue(ms in before..System.currentTimeMillis())
        val png = BitmapFactory.decodeFile(file.path)
        // A 16:9 crop of the 64-pixel-wide photo is 64×36.
        assertEquals(64 to 36, png.width to png.height)
        // Vintage 2 was applied again to the cropped image, and what GPUImage gave back was saved.
        val refiltered = ShadowGPUImage.applied.last()
        assertEquals("acv/Vintage_2.acv", edit.selectedFilter!!.pathCurve)
        assertEquals(64 to 36, refiltered.input.width to refiltered.input.height)
        // sameAs compares pixels, so the saved PNG matches the last GPUImage output exactly.
        assertTrue(png.sameAs(refiltered.output))

        val save = detail(activity) as SaveAndShareFragment
        // imageUri is a content uri, and its path is what imagePath holds.
        assertEquals("content", save.imageUri!!.scheme)
        assertEquals(save.imageUri!!.path, save.imagePath)
        AppRun.waitFor(1) { false }
        assertNotNull(save.binding.imgPreviewEdit.drawable)
        // Back returns to the editor; home leaves the viewer too, for the gallery.
        save.binding.ivBack.performClick()
        assertTrue(AppRun.waitFor { detail(activity) is EditImageFragment })
        val again = detail(activity) as EditImageFragment
        assertTrue(AppRun.waitFor { again.filters.size == 11 && !again.binding.includeLoading.root.isShown })
        again.binding.btnDoneEdit.performClick()
        answer(ok = true)
        assertTrue(AppRun.waitFor { detail(activity) is SaveAndShareFragment })
        assertEquals(2, savedFiles().size)
        (detail(activity) as SaveAndShareFragment).binding.ivBackHome.performClick()
        AppRun.waitFor(1) { false }
        assertNull(detail(activity))
    }

    @Test
    fun aFailedSaveShowsTheErrorDialogAndStaysInTheEditor() {
        val (activity, edit) = openEditor()
        // A plain file where the folder should be: MediaStore cannot insert the PNG.
        File(AppRun.sdcard, "DCIM/Ios IGallery ").writeText("")
        edit.binding.btnDoneEdit.performClick()
        answer(ok = true)
        // Waits for a newer dialog whose first text is not the save prompt.
        assertTrue(AppRun.waitFor { dialog().isShowing && texts(dialog()).first() != "Save changes?" })
        assertEquals(edit.getString(R.string.save_image_error), texts(dialog()).first())
        // Loading is hidden, and OK on the error dialog leaves the same editor in place.
        assertFalse(edit.binding.includeLoading.root.isShown)
        answer(ok = true)
        assertSame(edit, detail(activity))
    }

    /** The more sheet's "Set as wallpaper", then [choice] in the dialog: the preview of the photo opens. */
    private fun chooseWallpaper(activity: MainActivity, viewer: PhotoVideoGalleryFragNew, choice: Int): PreviewWallpaperFragment {
        AppRun.waitFor(1) { false }
        // The sheet's entry is clicked directly, while the wallpaper dialog's choice is tapped by
        // touch; the waits let throttles and dialogs settle between steps.
        viewer.binding!!.btnOption.performClick()
        AppRun.waitFor(1) { false }
        dialog().findViewById<View>(R.id.btnSetWallpaper).performClick()
        AppRun.waitFor(1) { false }
        assertEquals(listOf("Home screen", "Lock screen", "Home and lock screens"), texts(dialog()))
        tap(dialog().findViewById(choice))
        assertTrue(AppRun.waitFor { detail(activity) is PreviewWallpaperFragment })
        AppRun.waitFor(1) { false }
        return detail(activity) as PreviewWallpaperFragment
    }

    private fun wallpapers(activity: MainActivity) =
        shadowOf(WallpaperManager.getInstance(activity)).let { it.getBitmap(WallpaperManager.FLAG_SYSTEM) to it.getBitmap(WallpaperManager.FLAG_LOCK) }

    @Test
    fun setWallpaperFromTheMoreSheetAppliesThePhotoToTheLockScreen() {
        val (activity, viewer) = openPhoto()
        val preview = chooseWallpaper(activity, viewer, R.id.lnLockScreen)
        assertNotNull(preview.binding.ivImage.drawable)
        // Apply sets the wallpaper, shows a toast and returns to the viewer.
        preview.binding.tvApply.performClick()
        AppRun.waitFor(1) { false }
        val (home, lock) = wallpapers(activity)
        assertNull(home)
        // Scaled to cover the screen.
        val screen = activity.resources.displayMetrics
        // The lock bitmap has exactly the display's size in pixels.
        assertEquals(screen.widthPixels to screen.heightPixels, lock!!.width to lock.height)
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast())
        assertTrue(AppRun.waitFor { detail(activity) is PhotoVideoGalleryFragNew })
    }

    @Test
    fun homeLockOrBothSetTheWallpaperFlagsAndClosePreviewsNothing() {
        val (activity, viewer) = openPhoto()
        // Close: the dialog goes, no preview.
        viewer.binding!!.btnOption.performClick()
        AppRun.waitFor(1) { false }
        dialog().findViewById<View>(R.id.btnSetWallpaper).performClick()
        AppRun.waitFor(1) { false }
        // ivClose dismisses the dialog and opens no preview.
        tap(dialog().findViewById(R.id.ivClose))
        assertFalse(dialog().isShowing)
        assertSame(viewer, detail(activity))

        // Home only; the preview's back returns to the viewer without setting anything.
        var preview = chooseWallpaper(activity, viewer, R.id.lnHomeScreen)
        // The preview keeps its target as a string: "HOME_SCREEN" for the home choice.
        assertEquals("HOME_SCREEN", preview.wallpaperTarget)
        preview.binding.ivBack.performClick()
        assertTrue(AppRun.waitFor { detail(activity) is PhotoVideoGalleryFragNew })
        // Back from the preview sets neither wallpaper.
        assertEquals(null to null, wallpapers(activity))
        preview = chooseWallpaper(activity, viewer, R.id.lnHomeScreen)
        preview.binding.tvApply.performClick()
        assertTrue(AppRun.waitFor { detail(activity) is PhotoVideoGalleryFragNew })
        assertNotNull(wallpapers(activity).first)
        // Home only leaves the lock wallpaper unset.
        assertNull(wallpapers(activity).second)

        // Home and lock.
        preview = chooseWallpaper(activity, viewer, R.id.lnHomeAndLockScreen)
        // "ALL" for both; home was already set above, so only lock is checked.
        assertEquals("ALL", preview.wallpaperTarget)
        preview.binding.tvApply.performClick()
        assertTrue(AppRun.waitFor { detail(activity) is PhotoVideoGalleryFragNew })
        assertNotNull(wallpapers(activity).second)
    }
}
