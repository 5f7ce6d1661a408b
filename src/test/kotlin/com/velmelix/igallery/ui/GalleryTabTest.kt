/*
 * Walks the gallery tab of the main screen from a real start: the first media scan, the year,
 * month, day and all views, the bottom tabs, the options sheet, selection with share and delete,
 * the permission panel, back handling and the Recently deleted album. GalleryRun starts the app
 * with seeded media and waits for the grid. The tests then act through the fragment's binding
 * using tap, back and optionsSheetTap, each of which waits before and after so clicks pass the
 * debounce and posted work finishes. System answers to the delete and permission requests are
 * given through Robolectric shadows. Recently deleted rows are read back through the app's view
 * model, and seedRecentlyDeleted writes them into the app's Room database before launch.
 */
package com.velmelix.igallery.ui

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.Room
import app.cache.mapper.AlbumMapper
import app.cache.mapper.MediaMapper
import app.ui.filter.AppState
import app.ui.filter.ViewEffects
import com.velmelix.igallery.AppRun
import com.velmelix.igallery.model.domain.Album
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.ui.db.cache.database.AppDatabase
import com.velmelix.igallery.ui.db.cache.implementation.AlbumCacheImpl
import com.velmelix.igallery.ui.db.cache.implementation.MediaCacheImpl
import com.velmelix.igallery.ui.presentation.main.MainFragment
import com.velmelix.iphoto.photoios.iphonegallery.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J2, J5-J11: the gallery tab of the main screen, from the start of the app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryTabTest {
    private lateinit var activity: MainActivity
    private lateinit var main: MainFragment

    @Before
    fun reset() {
        AppState.sortMode = 1
        AppState.selectedAlbum = null
        // the clock of each test starts anew; the app's process would not see it go back
        ViewEffects.lastGlobalClickTime = 0
    }

    @Test
    fun startLoadsTheDeviceMediaIntoTheGridAndStoresTheirCount() {
        startMain()
        val grid = main.binding.frGallery.rcvMedia
        assertEquals(View.VISIBLE, grid.visibility)
        // The grid holds the four seeded files.
        assertEquals(4, grid.adapter!!.itemCount)
        // newest first: the video was modified last
        assertEquals(listOf("clip.mp4", "photo_2.png", "photo_1.png", "photo_0.png"), main.mediaItems.map { it.name })
        assertTrue(grid.childCount > 0)
        // The scan stores its item count under sizeAllMedia.
        assertEquals(4, main.prefUtil.preferences.getInt("sizeAllMedia", -1))
        assertEquals(View.GONE, main.binding.rlNoPermission.visibility)
    }

    @Test
    fun yearMonthDayAndAllViewsSwitchDrillDownAndTheDateLabelFollowsTheScroll() {
        startMain()
        val gallery = main.binding.frGallery
        tap(gallery.btnYear)
        // Switching views hides the others as INVISIBLE rather than GONE.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE), visibilities())
        val yearTile = gallery.rcvYear.getChildAt(0)
        // The year label is rendered with a trailing space.
        assertEquals("2023 ", yearTile.findViewById<TextView>(R.id.tvDateTime).text.toString())

        tap(yearTile)
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE), visibilities())
        val monthLabel = gallery.rcvMonth.getChildAt(0).findViewById<TextView>(R.id.tvDateTime)
        // The seeded files all fall in 11/2023, so tapping the year opens its single month.
        assertEquals("Month: 11/2023 >", monthLabel.text.toString())

        tap(monthLabel)
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE), visibilities())
        // The first day row is 17/11/2023, the newest date among the seeded files.
        assertEquals("17/11/2023", gallery.rcvDay.getChildAt(0).findViewById<TextView>(R.id.tvDateTime).text.toString())

        tap(gallery.btnAllMedia)
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE), visibilities())
        optionsSheetTap(R.id.btnZoomIn) // one column: the four square cells no longer fit, so the grid scrolls
        gallery.rcvMedia.smoothScrollToPosition(3)
        AppRun.waitFor(2) { false }
        // Position 3 is photo_0.png, the oldest item.
        assertEquals(3, (gallery.rcvMedia.layoutManager as GridLayoutManager).findFirstVisibleItemPosition())
        // The label shows the date of the first visible item, 14/11/2023, so it tracks the scroll.
        assertEquals("14/11/2023", gallery.dateText.text.toString())
    }

    /**
     * The order matches the expected lists: year, month, day, all.
     */
    private fun visibilities() = main.binding.frGallery.run { listOf(rcvYear, rcvMonth, rcvDay, rcvMedia).map { it.visibility } }

    @Test
    fun bottomTabsShowGalleryFavoritesAlbumsAndSettings() {
        startMain()
        val b = main.binding
        // Each value is true only when that page is VISIBLE. The gallery page is the root of its
        // included binding.
        fun pages() = listOf(b.frGallery.root, b.frFavorite, b.frAlbum, b.frSetting).map { it.visibility == View.VISIBLE }
        assertEquals(listOf(true, false, false, false), pages())
        tap(b.btnFavorite)
        assertEquals(listOf(false, true, false, false), pages())
        tap(b.btnAlbum)
        // no interstitial is shown before the Albums tab: the ad stand-ins never have one
        assertNull(shadowOf(activity.application).nextStartedActivity)
        assertEquals(listOf(false, false, true, false), pages())
        // The Albums tab sets selectedTab to "Album".
        assertEquals("Album", main.selectedTab)
        tap(b.btnSetting)
        assertEquals(listOf(false, false, false, true), pages())
        tap(b.btnGallery)
        assertEquals(listOf(true, false, false, false), pages())
    }

    @Test
    fun optionsSheetZoomsTheGridAndShowsAllPhotosOrVideos() {
        startMain()
        val grid = main.binding.frGallery.rcvMedia
        // The default is 3 columns, and zoom out moves it to 4.
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        optionsSheetTap(R.id.btnZoomOut)
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        optionsSheetTap(R.id.btnImage)
        // The image filter keeps only the 3 photos, newest first.
        assertEquals(listOf("photo_2.png", "photo_1.png", "photo_0.png"), main.mediaItems.map { it.name })
        assertEquals(3, grid.adapter!!.itemCount)
        optionsSheetTap(R.id.btnVideo)
        // The video filter keeps only clip.mp4.
        assertEquals(listOf("clip.mp4"), main.mediaItems.map { it.name })
        optionsSheetTap(R.id.btnAllMedia)
        assertEquals(4, grid.adapter!!.itemCount)
    }

    @Test
    fun longPressOrSelectStartsSelectionTapsToggleAndShareSendsProviderUris() {
        startMain()
        val b = main.binding
        val grid = b.frGallery.rcvMedia
        // The long press starts select mode with cell 0 (clip.mp4) chosen.
        assertTrue(grid.getChildAt(0).performLongClick())
        assertTrue(main.isSelectMode)
        assertEquals(View.VISIBLE, b.tbMainSelect.visibility)
        assertEquals("Selected 1", b.tvSizeSelected.text.toString())
        grid.getChildAt(0).performLongClick() // already selecting: nothing changes
        assertEquals("Selected 1", b.tvSizeSelected.text.toString())
        // Taps toggle a cell in select mode: cell 1 goes on and then off.
        tap(grid.getChildAt(1))
        assertEquals("Selected 2", b.tvSizeSelected.text.toString())
        tap(grid.getChildAt(1))
        assertEquals("Selected 1", b.tvSizeSelected.text.toString())
        tap(grid.getChildAt(2))
        // Cell 2 is photo_1.png, so the selection ends as clip.mp4 and photo_1.png.
        assertEquals(listOf("clip.mp4", "photo_1.png"), main.galleryMedia.map { it.name })

        // With items selected, this button shares them.
        tap(b.btnOptionMain)
        val share = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(listOf("clip.mp4", "photo_1.png"), uris.map { it.lastPathSegment })
        // The shared uris go through the app's file provider authority as content uris, one per
        // selected file, and read access is granted with them.
        assertTrue(uris.all { it.scheme == "content" && it.authority == "com.velmelix.iphoto.photoios.iphonegallery.provider" })
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // "Cancel" leaves select mode; "Select" starts it with nothing chosen
        tap(b.frGallery.btnSelect)
        assertFalse(main.isSelectMode)
        assertEquals(View.GONE, b.tbMainSelect.visibility)
        tap(b.frGallery.btnSelect)
        assertTrue(main.isSelectMode)
        assertEquals("Selected 0", b.tvSizeSelected.text.toString())
        // The share button stays disabled while nothing is selected.
        assertFalse(b.btnOptionMain.isEnabled)
    }

    @Test
    fun deleteCopiesTheSelectionIntoRecentlyDeletedAndAsksTheSystemToDelete() {
        startMain()
        val grid = main.binding.frGallery.rcvMedia
        // Cells 0 and 1 are selected: clip.mp4 and photo_2.png.
        grid.getChildAt(0).performLongClick()
        tap(grid.getChildAt(1))
        // The MediaStore ids of the selection, compared below with the request's clip data.
        val ids = main.galleryMedia.map { it.id.toLong() }
        // Every id mapped to its name before the delete, used by the last check.
        val before = main.mediaItems.associate { it.id.toLong() to it.name }
        tap(main.binding.btnDeleteMain)
        AppRun.waitFor(3) { false }

        val request = shadowOf(activity).nextStartedActivityForResult
        // The delete goes out as an activity for result. Its clip data lists one uri per selected
        // item, ending in that item's id, in selection order.
        assertEquals("create_delete_request", request.intent.action)
        val clip = request.intent.getParcelableExtra("clip_data", ClipData::class.java)!!
        assertEquals(ids, (0 until clip.itemCount).map { clip.getItemAt(it).uri.lastPathSegment!!.toLong() })
        val bin = recentlyDeleted()
        assertEquals(listOf("clip.mp4", "photo_2.png"), bin.map { it.name }.sorted())
        // The copies exist under filesDir/file before the system answers.
        assertTrue(bin.all { File(it.path).exists() && it.path.startsWith(activity.filesDir.path + "/file/") })

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        AppRun.waitFor(1) { false }
        // After the OK answer, the grid keeps the two unselected photos, newest first.
        assertEquals(listOf("photo_1.png", "photo_0.png"), main.mediaItems.map { it.name })
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isSelectMode)
        // The two bin copies stay after the system delete.
        assertEquals(2, recentlyDeleted().size)
        // MediaStore ids stay with their files: the deleted ones name nothing, the others the same files.
        assertEquals(before.mapValues { (id, name) -> name.takeIf { id !in ids } }, before.mapValues { nameAt(it.key) })
    }

    /**
     * Returns the display name stored for a MediaStore id, or null when no row has that id.
     */
    private fun nameAt(id: Long) = activity.contentResolver.query(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id),
        arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!.use { if (it.moveToFirst()) it.getString(0) else null }

    @Test
    fun noPermissionPanelShowsAndAsksAgain() {
        // An empty sdcard means there is no media to wait for, so only the main fragment is
        // awaited.
        AppRun.sdcard.deleteRecursively()
        val controller = AppRun.start()
        activity = controller.get()
        assertTrue(AppRun.waitFor { AppRun.screen(activity) is MainFragment })
        main = AppRun.screen(activity) as MainFragment
        // the person takes the storage permission back in the settings and comes back
        val app = shadowOf(activity.application)
        app.denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Cycling the lifecycle makes the fragment run its resume path after the permissions are
        // revoked.
        controller.pause().stop().restart().start().resume()
        // Any permission request made on resume is denied, so the panel shows.
        AppRun.denyPermissionRequests()
        assertEquals(View.VISIBLE, main.binding.rlNoPermission.visibility)
        // The Albums tab stays disabled while permission is missing.
        assertFalse(main.binding.btnAlbum.isEnabled)

        // Tapping the panel asks for permission again.
        tap(main.binding.rlNoPermission)
        answerPermissionRequest(grant = true)
        assertEquals(View.GONE, main.binding.rlNoPermission.visibility)
        // Granting hides the panel and re-enables the Albums tab.
        assertTrue(main.binding.btnAlbum.isEnabled)
    }

    @Test
    fun backLeavesSelectModeThenShowsTheRatingOnceThenFinishes() {
        startMain()
        main.binding.frGallery.rcvMedia.getChildAt(0).performLongClick()
        back()
        // The first back only leaves select mode and restores the bottom tabs.
        assertFalse(main.isSelectMode)
        assertEquals(View.VISIBLE, main.binding.btnGallery.visibility)
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)

        back()
        val rating = ShadowDialog.getLatestDialog()
        assertTrue(rating.isShowing)
        // The second back shows the rating dialog instead of finishing.
        assertTrue(AppRun.texts(rating.window!!.decorView).contains("Enjoying the app? Rate us"))
        assertFalse(activity.isFinishing)
        // Dismissing the dialog does not rate, yet the next back still finishes, so the dialog is
        // shown only once.
        rating.dismiss()

        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun recentlyDeletedItemsOlderThan30WholeDaysArePurgedAtStart() {
        // Milliseconds in one day.
        val day = 86_400_000L
        // 30 days and 23 hours is still 30 whole days: kept; 31 days and a minute: purged
        val kept = GalleryRun.seedRecentlyDeleted(now() - 30 * day - 23 * 3_600_000L, now() - 31 * day - 60_000L)
        startMain()
        // The start creates or finds the Recently deleted album before the purge is awaited.
        assertEquals("Recently deleted", AppState.selectedAlbum!!.nameAlbum)
        AppRun.waitFor(2) { false }
        val left = recentlyDeleted()
        assertEquals(listOf(kept[0].name), left.map { it.name })
        assertTrue(File(kept[0].path).exists())
        // The purge deletes the file along with its row.
        assertFalse(File(kept[1].path).exists())
    }

    @Test
    fun recentlyDeletedIsAddedWhenNoAlbumExists() {
        startMain()
        assertEquals("Recently deleted", AppState.selectedAlbum!!.nameAlbum)
        var names: List<String>? = null
        // The callback fires once the albums are loaded; the wait below polls for it.
        main.albumActionViewModel.getAllAlbum { names = it.map { a -> a.nameAlbum } }
        assertTrue(AppRun.waitFor { names != null })
        // A fresh database gets exactly one album.
        assertEquals(listOf("Recently deleted"), names)
    }

    // ---- helpers ----

    private fun now() = System.currentTimeMillis()

    private fun startMain() {
        // Uses the default seeding: 3 photos and a video.
        GalleryRun.start().let { activity = it.first; main = it.second }
    }

    /** A tap as a person makes it, after the debounce of the last one has passed. */
    private fun tap(view: View) {
        AppRun.waitFor(1) { false }
        assertTrue(view.performClick())
        AppRun.waitFor(1) { false }
    }

    private fun back() {
        // Waiting before the back lets the debounce of the previous action pass.
        AppRun.waitFor(1) { false }
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.waitFor(1) { false }
    }

    private fun optionsSheetTap(id: Int) {
        tap(main.binding.frGallery.btnGalleryMore)
        // The options sheet is the latest dialog and must be showing before the tap.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        tap(sheet.findViewById(id))
        // Choosing an option closes the sheet.
        assertFalse(sheet.isShowing)
    }

    private fun recentlyDeleted() = GalleryRun.recentlyDeleted(main)

    /** Answers Dexter's permission request as the person does. */
    private fun answerPermissionRequest(grant: Boolean) {
        val app = shadowOf(activity.application)
        // The permission request arrives as a started activity. The test builds that activity from
        // the intent's component so it runs as it would on a device.
        val intent = app.nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val asker = Robolectric.buildActivity(type, intent).setup().get()
        // The shadow records the permissions and request code the activity asked for.
        val request = shadowOf(asker).lastRequestedPermission!!
        // The permissions are granted in the shadow first, so later checks by the app see them.
        if (grant) app.grantPermissions(*request.requestedPermissions)
        val answer = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The answer goes back with the same request code, one result per requested permission.
        asker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { answer })
        AppRun.waitFor(1) { false }
    }
}

/** The app started as in StartTest, up to the main screen with the seeded media. */
internal object GalleryRun {
    /**
     * seed defaults to true. GalleryRulesTest passes false after writing its own files.
     */
    fun start(seed: Boolean = true): Pair<MainActivity, MainFragment> {
        if (seed) AppRun.seedMedia()
        val activity = AppRun.start().get()
        // Waits only for a non-empty list, so it fits any seed size.
        assertTrue(AppRun.waitFor { (AppRun.screen(activity) as? MainFragment)?.visibleMedia?.isNotEmpty() == true })
        AppRun.waitFor(1) { false }
        return activity to AppRun.screen(activity) as MainFragment
    }

    /** The rows of the "Recently deleted" album, read through the app's view model. */
    fun recentlyDeleted(main: MainFragment): List<Media> {
        var rows: List<Media> = emptyList()
        // The view model returns a Job; the wait on its completion guarantees that rows has been
        // assigned.
        val job = main.mediaActionViewModel.getMediaByIdAlbum(AppState.selectedAlbum!!.idAlbum) { rows = it }
        assertTrue(AppRun.waitFor { job.isCompleted })
        return rows
    }

    /** A "Recently deleted" album in db_gallery holding one copied file per time it was added at. */
    fun seedRecentlyDeleted(vararg addedAt: Long): List<Media> {
        val context = RuntimeEnvironment.getApplication()
        // Opens the same named database the app uses. It is closed at the end so the app can open
        // it at launch.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "db_gallery").build()
        val albums = AlbumCacheImpl(db.albumDao(), AlbumMapper())
        val media = MediaCacheImpl(db.mediaDao(), MediaMapper())
        return runBlocking {
            albums.insertAlbum(Album(0, "Recently deleted", 0, addedAt.size, "default", 0L, 0L))
            // single() requires this to be the only album, so this must run on an empty database
            // before the app starts.
            val bin = albums.getAlbums().single()
            addedAt.mapIndexed { i, time ->
                val file = File(context.filesDir, "file/old_$i.png").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(6000)) }
                // Each row carries its own add time; every other field is the same for all rows.
                val item = Media(0, bin.idAlbum, file.name, 2, "png", Uri.fromFile(file).toString(), file.path,
                    "sdcard/DCIM/Camera/", file.length(), false, time, "01/01/2023", 1L, time)
                media.insertMedia(item)
                // The list holds the items as built, with id 0. Callers compare only name and
                // path.
                item
            }
        }.also { db.close() }
    }
}
