/*
 * Drives the app from launch through the Albums tab, the Favorites tab and the rating prompts,
 * with media files seeded on the emulated sdcard before the activity starts. Each test calls
 * startMain to reach the main fragment. It then reaches each tab through that fragment's binding
 * and child fragment manager, clicking or touching views and letting the looper run between steps
 * through AppRun.waitFor. Assertions read fragment fields, adapter counts, shared preferences,
 * toasts and the intents the app starts. resetAppState runs first because AppState and ViewEffects
 * keep their values across tests run in the same JVM.
 */
package com.velmelix.igallery.ui

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.ui.filter.AppState
import app.ui.filter.ViewEffects
import com.velmelix.igallery.AppRun
import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragment
import com.velmelix.igallery.ui.presentation.favorites.FavoriteFragment
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment
import com.velmelix.igallery.ui.presentation.main.MainFragment
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew
import com.velmelix.iphoto.photoios.iphonegallery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J18 Albums tab, J20 Favorites tab, J31 rating dialog and panel, from the start of the app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlbumsFavoritesTest {
    /**
     * Set by startMain, and every helper below reads it, so startMain must run first in each test.
     */
    private lateinit var activity: MainActivity
    private lateinit var main: MainFragment
    /**
     * Shadow of the application, used to read the activities the app starts; nextStartedActivity
     * consumes the entry it returns, so a later call sees the next one or null.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun resetAppState() {
        // AppState is a process-wide object: each test starts as a fresh process would.
        AppState.sortMode = 1
        AppState.isDetailOpened = false
        AppState.selectedAlbum = null
        // A zero click time keeps the first tap of a test from being treated as a repeat of a tap
        // made in an earlier test.
        ViewEffects.lastGlobalClickTime = 0
    }

    /** Camera: 3 photos and a video (AppRun.seedMedia), Pictures/Trip: one photo. */
    private fun startMain() {
        // seedMedia returns the photo files it wrote. Copying the first one into Pictures/Trip
        // creates a second folder and brings the device to the 5 media awaited below.
        val photos = AppRun.seedMedia()
        photos[0].copyTo(File(AppRun.sdcard, "Pictures/Trip/trip.png"))
        activity = AppRun.start().get()
        // The wait fails the test if the main fragment never lists all 5 items, instead of
        // carrying on with a grid that is only partly loaded.
        assertTrue(AppRun.waitFor { (AppRun.screen(activity) as? MainFragment)?.visibleMedia?.size == 5 })
        main = AppRun.screen(activity) as MainFragment
        // The condition never holds, so this wait runs its whole span and lets the work the app
        // has queued finish. Every `waitFor(n) { false }` in these files works this way.
        AppRun.waitFor(1) { false }
    }

    private fun albums(): AlbumGalleryFragment {
        // The Albums tab hosts AlbumGalleryFragment in the frAlbum container of the main
        // fragment's child manager.
        main.binding.btnAlbum.performClick()
        val album = main.childFragmentManager.findFragmentById(R.id.frAlbum) as AlbumGalleryFragment
        // Waits for both folder cells (Camera and Trip) and for the album the app selects once its
        // albums load. The Recently deleted checks later read that album.
        assertTrue(AppRun.waitFor { album.binding.rcvAlbumGallery.childCount == 2 && AppState.selectedAlbum != null })
        AppRun.waitFor(1) { false }
        return album
    }

    /**
     * Null when no detail screen is open, which the back assertions rely on.
     */
    private fun detail() = main.childFragmentManager.findFragmentById(R.id.frDetailApp) as? PhotoVideoGalleryFragNew

    private fun back() {
        // Goes through the dispatcher, so the fragments' own back callbacks decide what happens:
        // close the detail, close the grid, show the rating dialog or finish.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.waitFor(3) { false }
    }

    /**
     * Returns one list of visible texts per attached cell, in child order. Cells that are not laid
     * out are not read.
     */
    private fun cellTexts(rv: androidx.recyclerview.widget.RecyclerView) = (0 until rv.childCount).map { AppRun.texts(rv.getChildAt(it)) }

    /** A finger down and up on the middle of a view (the stars and dialog buttons react to touches). */
    private fun touch(v: View) {
        val t = SystemClock.uptimeMillis()
        // A touch listener is not reached by performClick, so a real down/up pair is sent at the
        // centre of the view. The up follows 50 ms after the down.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f, 0))
        AppRun.waitFor(1) { false }
    }

    @Test
    fun albumsTabListsFoldersAndRowsOpensGridsDetailAndRecentlyDeleted() {
        startMain()
        val album = albums()
        val b = album.binding
        // Folders with their image counts and a thumbnail; the rows count all photos and videos.
        assertEquals(listOf(listOf("Camera", "3"), listOf("Trip", "1")), cellTexts(b.rcvAlbumGallery))
        (0 until b.rcvAlbumGallery.childCount).forEach {
            assertNotNull(b.rcvAlbumGallery.getChildAt(it).findViewById<ImageView>(R.id.imvItem).drawable)
        }
        // Expected row counts: 4 photos (3 from Camera plus the Trip copy), 1 video, 0 hidden and
        // 0 recently deleted.
        assertEquals(listOf("4", "1", "0", "0"), listOf(b.tvSizePhoto, b.tvSizeVideo, b.tvSizeHide, b.tvSizeJalroNex).map { it.text.toString() })

        // Camera → its grid of 4 → an item opens the detail over that folder.
        b.rcvAlbumGallery.getChildAt(0).performClick()
        AppRun.waitFor(1) { false }
        assertEquals(View.VISIBLE, b.rcvMediaGallery.visibility)
        // Camera's grid has 4 cells, its 3 photos and the video, one more than its folder count.
        assertEquals(4, b.rcvMediaGallery.childCount)
        b.rcvMediaGallery.getChildAt(0).performClick()
        AppRun.waitFor(2) { false }
        val opened = detail()!!
        // The detail learns from its arguments which list to page through: type "album" plus the
        // id of the folder that was opened.
        assertEquals("album", opened.requireArguments().getString("TYPEDETAIL"))
        assertEquals(album.selectedFolder!!.id, opened.requireArguments().getLong("IDALBUM"))
        assertEquals(4, opened.photoVideoAdapter.mediaList.size)
        // Back closes the detail, back again the grid; the app stays.
        back()
        assertNull(detail())
        back()
        assertEquals(View.GONE, b.rcvMediaGallery.visibility)
        // Two backs taken while inside the grid never reach the exit path.
        assertFalse(activity.isFinishing)

        // Photos row → the 4 photos; an item then opens as "album_photo". Back button closes the grid.
        b.btnPhoto.performClick(); AppRun.waitFor(1) { false }
        // The Photos row gathers all 4 photos across folders, including the Trip copy.
        assertEquals(4, album.mediaAdapter!!.itemCount)
        b.rcvMediaGallery.getChildAt(0).performClick(); AppRun.waitFor(2) { false }
        assertEquals("album_photo", detail()!!.requireArguments().getString("TYPEDETAIL"))
        back()
        b.btnBack.performClick(); AppRun.waitFor(1) { false }
        assertEquals(View.GONE, b.rcvMediaGallery.visibility)
        // Videos row → the video; the title closes the grid too.
        b.btnVideo.performClick(); AppRun.waitFor(1) { false }
        assertEquals(1, album.mediaAdapter!!.itemCount)
        b.tvTitleAlbum.performClick(); AppRun.waitFor(1) { false }
        assertEquals(View.GONE, b.rcvMediaGallery.visibility)
        // Hidden row: nothing is hidden.
        b.btnHide.performClick(); AppRun.waitFor(1) { false }
        // Nothing is hidden, so the Hidden row opens an empty grid.
        assertEquals(0, album.mediaAdapter!!.itemCount)
        b.btnBack.performClick(); AppRun.waitFor(1) { false }

        // Recently deleted row → that screen, for the "Recently deleted" album.
        b.btnJalroNex.performClick(); AppRun.waitFor(2) { false }
        assertTrue(AppRun.screen(activity) is JalroNexFragment)
        // The Recently deleted screen is keyed by the album the app selected at start.
        assertEquals(AppState.selectedAlbum!!.idAlbum, (AppRun.screen(activity) as JalroNexFragment).albumId)
    }

    @Test
    fun favoritesTabShowsFavoritesOpensThemAndRatesInline() {
        startMain()
        val album = albums()
        // Mark the Camera folder's first item as a favorite in its detail, then go back.
        album.binding.rcvAlbumGallery.getChildAt(0).performClick(); AppRun.waitFor(1) { false }
        album.binding.rcvMediaGallery.getChildAt(0).performClick(); AppRun.waitFor(2) { false }
        // Captured before the favorite tap, from the page the detail currently shows.
        val favorite = detail()!!.let { it.photoVideoAdapter.getMedia(it.currentPosition)!! }
        detail()!!.binding.btnFavorite.performClick(); AppRun.waitFor(2) { false }
        back()

        main.binding.btnFavorite.performClick(); AppRun.waitFor(2) { false }
        val fav = main.childFragmentManager.findFragmentById(R.id.frFavorite) as FavoriteFragment
        // Exactly one favorite exists, the item marked above, matched by id.
        assertEquals(listOf(favorite.id), fav.mediaList.map { it.id })
        assertEquals(1, fav.binding.rcvMediaFavorite.childCount)
        fav.binding.rcvMediaFavorite.getChildAt(0).performClick(); AppRun.waitFor(2) { false }
        // Opening from Favorites passes type "favorite", so the detail pages only through
        // favorites.
        assertEquals("favorite", detail()!!.requireArguments().getString("TYPEDETAIL"))
        assertEquals(listOf(favorite.id), detail()!!.photoVideoAdapter.mediaList.map { it.id })
        back()

        // The notice closes for good (appFavoritesCount 3).
        val prefs = fav.prefUtil
        assertEquals(View.VISIBLE, fav.binding.viewNoti.visibility)
        fav.binding.tvClose.performClick()
        assertEquals(View.GONE, fav.binding.viewNoti.visibility)
        // The close button stores 3 under appFavoritesCount; the test reads the value back as
        // written.
        assertEquals(3, prefs.preferences.getInt("appFavoritesCount", 0))

        // The inline rating panel: rate without a star is refused, 5 stars open the store page and store "Rate".
        val rateView = fav.binding.rateView
        // A positive height means the panel is laid out. touch needs this because it aims at the
        // centre of each star.
        assertTrue(rateView.height > 0)
        rateView.findViewById<View>(R.id.btnRate2).performClick(); AppRun.waitFor(1) { false }
        assertEquals("You must choose star", ShadowToast.getTextOfLatestToast())
        // A refused rating leaves isRated false.
        assertFalse(prefs.isRated)
        // The stars react to touches, not clicks, hence touch instead of performClick.
        touch(rateView.findViewById(R.id.ivStar5))
        rateView.findViewById<View>(R.id.btnRate2).performClick(); AppRun.waitFor(1) { false }
        val store = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + activity.packageName, store.dataString)
        // After rating, the panel hides itself, and isRated is set in the fragment's preferences.
        assertEquals(View.GONE, rateView.visibility)
        assertTrue(prefs.isRated)
    }

    /** The rating dialog on screen, once its 2 s intro has enabled the stars. */
    private fun rateDialog(): android.app.Dialog {
        // Waiting 3 outlasts the 2 s intro, so the stars accept touches by the time the test uses
        // them.
        AppRun.waitFor(3) { false }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // getLatestDialog returns the most recently shown dialog. Finding ivStar5 confirms that
        // dialog is the rating one and not another sheet.
        assertNotNull(dialog.findViewById<View>(R.id.ivStar5))
        return dialog
    }

    @Test
    fun albumBackShowsTheRatingDialogOnceAndStarsBelowFiveRecordTheRating() {
        startMain()
        albums()
        // Backing out of the Albums tab at the top level shows the rating dialog instead of
        // finishing.
        back()
        val dialog = rateDialog()
        touch(dialog.findViewById(R.id.ivStar3))
        dialog.findViewById<View>(R.id.btnRate).performClick(); AppRun.waitFor(1) { false }
        assertFalse(dialog.isShowing)
        // "Rate" in CLEAN_PREFERENCES is the flag the back path checks. Three stars set it without
        // opening the store, so no activity is started.
        assertTrue(activity.getSharedPreferences("CLEAN_PREFERENCES", 0).getBoolean("Rate", false))
        assertNull(app.nextStartedActivity)
        // The next back finishes the app instead of asking again.
        back()
        // With "Rate" set, the dialog is skipped and the activity finishes.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ratingBranches() {
        startMain()
        // The same preferences file the rating dialog writes "Rate" into.
        val prefs = activity.getSharedPreferences("CLEAN_PREFERENCES", 0)
        main.binding.btnSetting.performClick(); AppRun.waitFor(2) { false }
        val settings = main.childFragmentManager.findFragmentById(R.id.frSetting) as com.velmelix.igallery.ui.presentation.settings.SettingFragment
        // Settings rate row: rate with no star is refused, close leaves the app unrated.
        settings.binding.rateApp.performClick()
        var dialog = rateDialog()
        dialog.findViewById<View>(R.id.btnRate).performClick(); AppRun.waitFor(1) { false }
        assertEquals("You must choose star", ShadowToast.getTextOfLatestToast())
        // With no star chosen, the rate button only toasts and the dialog stays open.
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnClose).performClick(); AppRun.waitFor(1) { false }
        assertFalse(dialog.isShowing)
        // Closing the dialog leaves "Rate" unset, so a later back would ask again.
        assertFalse(prefs.getBoolean("Rate", false))
        // Again: 5 stars open the store page and store "Rate".
        settings.binding.rateApp.performClick()
        dialog = rateDialog()
        touch(dialog.findViewById(R.id.ivStar5))
        dialog.findViewById<View>(R.id.btnRate).performClick(); AppRun.waitFor(1) { false }
        // Five stars send an ACTION_VIEW to the store page for this package before the flag is
        // stored.
        assertEquals("market://details?id=" + activity.packageName, app.nextStartedActivity.dataString)
        assertTrue(prefs.getBoolean("Rate", false))
        // Rated: back finishes at once.
        back()
        assertTrue(activity.isFinishing)
    }
}
