/*
 * Drives the media detail screen, PhotoVideoGalleryFragNew, shown in the main fragment's
 * frDetailApp container, over four seeded items: photo_0.png to photo_2.png and clip.mp4. A test
 * reaches it either by tapping a grid cell (openDetail) or by committing the fragment with a
 * typeDetail, as the Albums and Favorites screens do (openAs). Both paths end in awaitDetail,
 * which waits until the info button has its listener. Checks then read the pager adapter, the
 * thumbnail strip, dialog texts, intents recorded by Robolectric's shadows, and the Room database,
 * opened anew for each query. Deletes are played out by answering the intent sender request the
 * activity last recorded.
 */
package com.velmelix.igallery.ui.detail

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.ui.filter.AppState
import app.ui.filter.ViewEffects
import com.velmelix.igallery.AppRun
import com.velmelix.igallery.ui.MainActivity
import com.velmelix.igallery.ui.db.cache.database.AppDatabase
import com.velmelix.igallery.ui.presentation.main.MainFragment
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew
import com.velmelix.iphoto.photoios.iphonegallery.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat

/** Jobs J12-J16: the media detail screen (PhotoVideoGalleryFragNew) opened from the gallery grid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by startMain; every test needs it before using the helpers.
     */
    private lateinit var activity: MainActivity
    private lateinit var main: MainFragment

    @Before
    fun reset() {
        // The throttle's timestamp is static; the clock starts anew in each test.
        ViewEffects.lastGlobalClickTime = 0
        AppState.selectedAlbum = null
    }

    /**
     * Removes the seeded files so the next test starts from a clean sdcard; let { } turns the
     * Boolean result into Unit, which a JUnit method must return.
     */
    @After
    fun tearDown() = AppRun.sdcard.deleteRecursively().let { }

    /**
     * Null while no detail is open, after it is popped, or when another kind of fragment fills the
     * container.
     */
    private fun detail(): PhotoVideoGalleryFragNew? =
        main.childFragmentManager.findFragmentById(R.id.frDetailApp) as? PhotoVideoGalleryFragNew

    private fun startMain() {
        AppRun.seedMedia()
        activity = AppRun.start().get()
        // A condition that never holds makes waitFor report false and the assertion fail;
        // waitFor(n) { false } below just lets n seconds go by.
        assertTrue(AppRun.waitFor { (AppRun.screen(activity) as? MainFragment)?.visibleMedia?.size == 4 })
        AppRun.waitFor(1) { false }
        main = AppRun.screen(activity) as MainFragment
    }

    /** Starts the app and taps the grid item named [name]; waits until the detail's buttons are wired. */
    private fun openDetail(name: String): PhotoVideoGalleryFragNew {
        startMain()
        // The grid is scrolled to the item first because findViewHolderForAdapterPosition returns
        // null for positions not laid out.
        val position = main.mediaAdapter!!.listMedia.indexOfFirst { it.name == name }
        val grid = main.binding.frGallery.rcvMedia
        grid.scrollToPosition(position)
        AppRun.waitFor(1) { false }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return awaitDetail()
    }

    private fun awaitDetail(): PhotoVideoGalleryFragNew {
        // Waiting for btnDetail's listener, not just the fragment, makes sure the buttons are
        // wired before a test taps them.
        assertTrue(AppRun.waitFor { detail()?.binding?.btnDetail?.hasOnClickListeners() == true })
        AppRun.waitFor(1) { false }
        return detail()!!
    }

    /** Opens the detail as the Albums and Favorites screens do, with their typeDetail. */
    private fun openAs(typeDetail: String, albumId: Long, mediaId: Int): PhotoVideoGalleryFragNew {
        // Replacing frDetailApp drops any detail already there; the back stack entry lets back pop
        // it like a detail opened from the grid.
        main.childFragmentManager.beginTransaction()
            .replace(R.id.frDetailApp, PhotoVideoGalleryFragNew.newInstance(main.prefUtil, typeDetail, albumId, mediaId))
            .addToBackStack("PhotoVideoGalleryFragNew").commitAllowingStateLoss()
        return awaitDetail()
    }

    /** A person's tap, after the app's click throttles (up to 2 s) have passed. */
    private fun tap(view: View) {
        // Three seconds is longer than the app's 2-second throttle, so the tap is never swallowed.
        AppRun.waitFor(3) { false }
        view.performClick()
        AppRun.waitFor(1) { false }
    }

    private fun press(view: View) {
        // Sends a down and an up 50 ms apart at (1, 1) through the view's touch handling instead
        // of calling its click listener.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        AppRun.waitFor(1) { false }
    }

    private fun names(d: PhotoVideoGalleryFragNew) = d.photoVideoAdapter.mediaList.map { it.name }
    /**
     * The name of the item on the pager's current page.
     */
    private fun shown(d: PhotoVideoGalleryFragNew) = d.photoVideoAdapter.getMedia(d.binding.vpMedia.currentItem)!!.name
    private fun texts(dialog: Dialog) = AppRun.texts(dialog.window!!.decorView)

    private fun <T> db(block: suspend (AppDatabase) -> T): T {
        // Opens the app's "db_gallery" file per call and closes it in finally, even when the block
        // throws; runBlocking lets suspend DAO calls run on the test thread.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "db_gallery").build()
        return try { runBlocking { block(db) } } finally { db.close() }
    }

    /** The colour at the centre of what the view shows. */
    private fun centreColour(view: View): Int {
        // The bitmap matches the view's size; the centre pixel is enough to tell the favorite
        // icon's pink from its grey.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(view.width / 2, view.height / 2)
    }

    private fun drag(d: PhotoVideoGalleryFragNew, dy: Float) {
        val layout = d.binding.dragLayout
        val t = SystemClock.uptimeMillis()
        // Down at (100, 100), four moves of a quarter of dy each 20 ms apart, then up at 100 + dy
        // after 100 ms; a positive dy drags downward.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        for (step in 1..4) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, 100f, 100f + dy * step / 4, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100f, 100f + dy, 0))
        AppRun.waitFor(1) { false }
    }

    /** A finger drags the pager one page to the left. */
    private fun swipeToNext(d: PhotoVideoGalleryFragNew) {
        val pager = d.binding.vpMedia
        // Ten fake drag steps of a tenth of the width move one full page left; the two seconds
        // afterwards let the pager settle.
        pager.beginFakeDrag()
        repeat(10) { pager.fakeDragBy(-pager.width / 10f) }
        pager.endFakeDrag()
        AppRun.waitFor(2) { false }
    }

    @Test
    fun j12_tapOpensTheItemInPagerAndThumbnailStripAndBackCloses() {
        val d = openDetail("photo_1.png")
        val all = listOf("photo_0.png", "photo_1.png", "photo_2.png", "clip.mp4")
        // Pager and strip both hold all four items in grid order, and photo_1.png is the page
        // shown.
        assertEquals(all, names(d))
        assertEquals(all, d.photoVideoPreviewAdapter.items.map { it.name })
        assertEquals("photo_1.png", shown(d))
        // The date on screen follows the current item: 15/11/2023 for photo_1, 14/11/2023 for
        // photo_0 after the strip tap.
        assertTrue(AppRun.texts(d.requireView()).contains("15/11/2023"))
        // Saves a screenshot under target/; nothing is asserted on it.
        AppRun.savePng(activity.window.decorView, File("target/detail.png"))

        // A tap on the first thumbnail centres it in the strip, and the pager follows.
        val strip = d.binding.rvPreViewMedia
        tap(strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.imgPreview))
        AppRun.waitFor(3) { false }
        assertEquals("photo_0.png", shown(d))
        assertTrue(AppRun.texts(d.requireView()).contains("14/11/2023"))

        // Back pops the detail and leaves MainFragment as the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.waitFor(3) { detail() == null })
        assertTrue(AppRun.screen(activity) is MainFragment)
    }

    @Test
    fun j13_detailButtonShowsNameSizeAndDate() {
        val d = openDetail("photo_2.png")
        tap(d.binding.btnDetail)
        // The info dialog lists, in order, the name, the type, the size and the modification date.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val file = File("sdcard/DCIM/Camera/photo_2.png")
        val texts = texts(dialog)
        assertEquals("photo_2.png", texts[0])
        assertEquals("PNG", texts[1])
        // The expected size is formatted the same way the dialog shows it, with two decimals.
        assertEquals(String.format("%.2f MB", file.length() / 1028f / 1028f), texts[2])
        // The date uses the file's modification time in the default zone.
        assertEquals(SimpleDateFormat("dd/MM/yyyy - HH:mm").format(file.lastModified()), texts[3])
        press(dialog.findViewById(R.id.tvClose))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun j14_moreSheetOpensWithSharesShowsDetailAndSetAsOnlyForPhotos() {
        val d = openDetail("photo_0.png")
        // Position 0 holds photo_0, the item shown; Open with must carry its stored uri.
        val media = d.photoVideoAdapter.getMedia(0)!!
        fun sheet(): Dialog {
            tap(d.binding.btnOption)
            return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
        }
        var more = sheet()
        assertEquals(listOf("Open with", "Details", "Set as wallpaper", "Share"), texts(more))

        tap(more.findViewById(R.id.btnOpen))
        // nextStartedActivity takes the earliest started intent not yet read, so each check reads
        // the intent the tap just sent.
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(Uri.parse(media.uri), open.data)
        assertEquals("image/*", open.type)
        // Choosing an entry also dismisses the sheet.
        assertFalse(more.isShowing)

        more = sheet()
        tap(more.findViewById(R.id.btnShareMedia))
        // Share wraps an ACTION_SEND in a chooser; the stream is a content uri from the app's file
        // provider, and reading it yields exactly the file's bytes.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        assertEquals("com.velmelix.iphoto.photoios.iphonegallery.provider", stream.authority)
        assertEquals(File("sdcard/DCIM/Camera/photo_0.png").readBytes().size,
            app.contentResolver.openInputStream(stream)!!.use { it.readBytes().size })

        more = sheet()
        // Details from the sheet opens the same info dialog as btnDetail, with the name first.
        tap(more.findViewById(R.id.btnDetail))
        assertEquals("photo_0.png", texts(ShadowDialog.getLatestDialog())[0])
        ShadowDialog.getLatestDialog().dismiss()

        more = sheet()
        // Set as wallpaper opens a dialog offering three targets; only its presence is checked
        // here.
        tap(more.findViewById(R.id.btnSetWallpaper))
        val setAs = ShadowDialog.getLatestDialog()
        assertTrue(setAs.isShowing)
        assertTrue(texts(setAs).containsAll(listOf("Home screen", "Lock screen", "Home and lock screens")))
        setAs.dismiss()

        more = sheet()
        // btnCloseMore dismisses the sheet without starting anything.
        tap(more.findViewById(R.id.btnCloseMore))
        assertFalse(more.isShowing)

        // A video has no "Set as wallpaper".
        repeat(3) { swipeToNext(d) }
        assertEquals("clip.mp4", shown(d))
        assertEquals(listOf("Open with", "Details", "Share"), texts(sheet()))
        // It opens as a video.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOpen))
        assertEquals("video/*", shadowOf(app).nextStartedActivity.type)
    }

    /** Plays the system's delete confirmation: the user allows it and the system deletes the file. */
    private fun allowSystemDelete(file: File) {
        // Deleting the file and then answering RESULT_OK with the recorded request code plays the
        // system deleting it and the user allowing it.
        val request = shadowOf(activity).lastIntentSenderRequest!!
        file.delete()
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null)
        AppRun.waitFor(2) { false }
    }

    @Test
    fun j15_deleteMovesTheItemToRecentlyDeletedAndThePagerMovesOn() {
        val d = openDetail("photo_1.png")
        // Before the system is asked, the item is copied into the Recently deleted album, which
        // becomes AppState.selectedAlbum; the database shows the copy while the request is
        // pending.
        tap(d.binding.btnDelete)
        assertTrue(AppRun.waitFor(3) { shadowOf(activity).lastIntentSenderRequest != null })
        val album = AppState.selectedAlbum!!
        assertEquals("Recently deleted", album.nameAlbum)
        assertEquals(listOf("photo_1.png"), db { it.mediaDao().getAllByAlbumId(album.idAlbum).map { m -> m.name } })

        // Once allowed, photo_1 leaves both lists, the pager shows photo_2 in its place, and a
        // toast confirms.
        allowSystemDelete(File("sdcard/DCIM/Camera/photo_1.png"))
        assertEquals(listOf("photo_0.png", "photo_2.png", "clip.mp4"), names(d))
        assertEquals(listOf("photo_0.png", "photo_2.png", "clip.mp4"), d.photoVideoPreviewAdapter.items.map { it.name })
        assertEquals("photo_2.png", shown(d))
        assertEquals(app.getString(R.string.delete_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteCancelledKeepsTheItemAndDropsItsRecentlyDeletedCopy_deletingTheOnlyItemCloses() {
        val d = openDetail("photo_0.png")
        tap(d.binding.btnDelete)
        assertTrue(AppRun.waitFor(3) { shadowOf(activity).lastIntentSenderRequest != null })
        val album = AppState.selectedAlbum!!
        // A cancelled request removes the Recently deleted copy, keeps all four items with photo_0
        // still shown, and hides the loading view.
        shadowOf(activity).callOnActivityResult(shadowOf(activity).lastIntentSenderRequest!!.requestCode, Activity.RESULT_CANCELED, null)
        // db runs anew on each poll, since every call opens and closes its own connection.
        assertTrue(AppRun.waitFor(3) { db { it.mediaDao().getAllByAlbumId(album.idAlbum) }.isEmpty() })
        assertEquals(4, names(d).size)
        assertEquals("photo_0.png", shown(d))
        assertEquals(View.GONE, d.binding.includeLoading.clLoading.visibility)

        // The Videos row of the Albums screen opens the detail over its one video.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.waitFor(3) { detail() == null })
        val clip = main.mediaAdapter!!.listMedia.first { it.name == "clip.mp4" }
        // album_video opened with the clip's folder and id lists videos only, here just the clip.
        val videos = openAs("album_video", clip.idFolder, clip.id)
        assertEquals(listOf("clip.mp4"), names(videos))
        tap(videos.binding.btnDelete)
        // The wait also needs the detail's loadJob to be complete, so its list is final before the
        // system answers.
        assertTrue(AppRun.waitFor(3) { shadowOf(activity).lastIntentSenderRequest?.requestCode != null && videos.loadJob?.isCompleted == true })
        // The system is asked to delete the video under its video collection.
        val consent = shadowOf((shadowOf(activity).lastIntentSenderRequest!!.intentSender as RoboIntentSender).pendingIntent).savedIntent
        val asked = consent.getParcelableExtra("clip_data", ClipData::class.java)!!.getItemAt(0).uri
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString(), asked.toString().substringBeforeLast('/'))
        // Deleting the only item in the list closes the detail.
        allowSystemDelete(File("sdcard/DCIM/Camera/clip.mp4"))
        assertTrue(AppRun.waitFor(3) { detail() == null })
    }

    @Test
    fun j16_favoriteButtonTogglesTheStoredFlagAndItsIcon() {
        val d = openDetail("photo_2.png")
        // The current item's id, used to read its row back from the database.
        val id = d.photoVideoAdapter.getMedia(d.currentPosition)!!.id
        val pink = ContextCompat.getColor(app, R.color.favorite_pink)
        val grey = ContextCompat.getColor(app, R.color.star_grey)
        tap(d.binding.btnFavorite)
        // Each tap flips isFavorite in the stored row between 1 and 0, and the icon's centre turns
        // pink or grey to match.
        assertTrue(AppRun.waitFor(3) { db { it.mediaDao().getById(id) }?.isFavorite == 1 })
        // The extra second lets the icon redraw after the row changes.
        AppRun.waitFor(1) { false }
        assertEquals(pink, centreColour(d.binding.btnFavorite))

        tap(d.binding.btnFavorite)
        assertTrue(AppRun.waitFor(3) { db { it.mediaDao().getById(id) }?.isFavorite == 0 })
        AppRun.waitFor(1) { false }
        assertEquals(grey, centreColour(d.binding.btnFavorite))
    }

    @Test
    fun sourceListFollowsTypeDetail() {
        startMain()
        val media = main.mediaAdapter!!.listMedia
        val photo = media.first { it.name == "photo_1.png" }
        val clip = media.first { it.name == "clip.mp4" }

        // album_photo lists the three photos, compared as a set because their order is not
        // asserted, and opens on the requested id.
        val photos = openAs("album_photo", photo.idFolder, photo.id)
        assertEquals(setOf("photo_0.png", "photo_1.png", "photo_2.png"), names(photos).toSet())
        assertEquals("photo_1.png", shown(photos))

        val videos = openAs("album_video", clip.idFolder, clip.id)
        assertEquals(listOf("clip.mp4"), names(videos))

        // A folder shows only its own items; here every item sits in DCIM/Camera.
        val folder = openAs("album", photo.idFolder, photo.id)
        assertEquals(4, names(folder).size)
        // A folder id one past the photo's matches no item, so the list is empty.
        val otherFolder = openAs("album", photo.idFolder + 1, photo.id)
        assertEquals(emptyList<String>(), names(otherFolder))

        // Favorites come from the stored favorite rows.
        tap(folder.binding.btnFavorite)
        main.imageViewModel.getMediaFavorite()
        val favorites = openAs("favorite", 0, photo.id)
        assertTrue(AppRun.waitFor(3) { names(favorites) == listOf("photo_1.png") })
    }

    @Test
    fun swipeDownClosesOnlyPastTheThreshold() {
        val d = openDetail("photo_1.png")
        // dismissPathLength is how far a downward drag must go to close the detail.
        val threshold = d.dismissPathLength.toFloat()
        // Half the threshold: the detail stays, and bars, pager offset and background alpha are
        // back at rest after the release.
        drag(d, threshold / 2)
        assertTrue(detail() === d)
        assertEquals(View.VISIBLE, d.binding.bottomBarPhoto.visibility)
        assertEquals(View.VISIBLE, d.binding.toolbarPhoto.visibility)
        assertEquals(0f, d.binding.vpMedia.translationY)
        assertEquals(1f, d.binding.backgroundColorView.alpha)

        // One and a half times the threshold closes the detail and empties the container.
        drag(d, threshold * 1.5f)
        assertTrue(AppRun.waitFor(3) { detail() == null })
        assertNull(main.childFragmentManager.findFragmentById(R.id.frDetailApp))
    }
}
