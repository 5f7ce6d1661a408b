/*
 * Robolectric tests follow the "Recently deleted" album from app start to its screen. They cover
 * selection, restore, permanent delete, share, move, rename, the per-day sections with the days
 * left, and the item viewer. openRecentlyDeleted rebuilds the state every test relies on: it
 * clears static selection and album fields shared across tests, seeds four media, starts the app,
 * adds copies of the gallery's visible media to the selected album, and opens that album from the
 * Albums tab until four cells show. The helpers read the screen back: sections and cells walk the
 * attached view holders of the outer and inner RecyclerViews, media maps a cell to its row, and
 * rows and albums query the view models and wait for their callbacks. Dialogs are taken as the
 * latest shown dialog, and popup menus are found through the window manager's root views.
 */
package com.velmelix.igallery.ui

import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.jalronex.children.ChildrenDeleteAdapter
import app.jalronex.children.ParentJalroNexAdapter
import app.ui.filter.AppState
import app.ui.filter.ViewEffects
import com.velmelix.igallery.AppRun
import com.velmelix.igallery.model.domain.Album
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragment
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment
import com.velmelix.igallery.ui.presentation.main.MainFragment
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoFragment
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoFragment
import com.velmelix.iphoto.photoios.iphonegallery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J21-J25: the "Recently deleted" album, reached from the Albums tab, and its item viewer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecentlyDeletedTest {
    /**
     * The controller is kept so a test can drive the activity lifecycle directly, as j24 does to
     * make the gallery load a new file.
     */
    private lateinit var run: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var screen: JalroNexFragment
    /**
     * This is where the seeded photos come from, and it is the restore's "original folder"
     * destination.
     */
    private val camera = File(AppRun.sdcard, "DCIM/Camera")
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Start → the gallery's media go into "Recently deleted" as the gallery's delete puts them
     * (MediaActionViewModel.addListMedia into AppState.selectedAlbum) → Albums tab → the row.
     */
    private fun openRecentlyDeleted() {
        // Left by an earlier test in this JVM: the album chosen at start and the shared selection.
        AppState.selectedAlbum = null
        // The click throttle is static, so a leftover click time could swallow this test's first
        // taps.
        ViewEffects.lastGlobalClickTime = 0
        ChildrenDeleteAdapter.selectedMedia.clear()
        ChildrenDeleteAdapter.isSelectionMode = false
        AppRun.seedMedia()
        run = AppRun.start()
        activity = run.get()
        // Four visible media mean all the seeded files have loaded into the gallery.
        assertTrue(AppRun.waitFor { (AppRun.screen(activity) as? MainFragment)?.visibleMedia?.size == 4 })
        val main = AppRun.screen(activity) as MainFragment
        // The album chosen at start is set asynchronously, and the add below needs its id.
        assertTrue(AppRun.waitFor { AppState.selectedAlbum != null })
        var added: List<Media>? = null
        // Copies are passed, so the rows stored in the album are separate objects from the
        // gallery's list; the callback's list marks the end of the write.
        main.mediaActionViewModel.addListMedia(AppState.selectedAlbum!!.idAlbum, main.visibleMedia.map { it.copy() }) { added = it }
        assertTrue(AppRun.waitFor { added != null })
        main.binding.btnAlbum.performClick()
        AppRun.waitFor(1) { false }
        // The Albums tab is a child fragment in frAlbum, which exists only after the tab click has
        // run.
        val album = main.childFragmentManager.findFragmentById(R.id.frAlbum) as AlbumGalleryFragment
        album.binding.btnJalroNex.performClick()
        assertTrue(AppRun.waitFor { AppRun.screen(activity) is JalroNexFragment })
        screen = AppRun.screen(activity) as JalroNexFragment
        // Four cells confirm that all four added rows reached the screen.
        assertTrue(AppRun.waitFor { cells().size == 4 })
    }

    private fun sections(): List<ParentJalroNexAdapter.ItemParentViewHolder> {
        val rv = screen.binding.recyclerView
        // Only attached children are mapped, so sections scrolled off screen are left out.
        return (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) as ParentJalroNexAdapter.ItemParentViewHolder }
    }

    /**
     * The cells of every visible section are flattened in screen order, so cells()[0] is the first
     * cell of the top section.
     */
    private fun cells(): List<ChildrenDeleteAdapter.ChildViewHolder> = sections().flatMap { section ->
        val rv = section.binding.rvChildren
        (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) as ChildrenDeleteAdapter.ChildViewHolder }
    }

    private fun media(cell: RecyclerView.ViewHolder): Media =
        (cell.bindingAdapter as ChildrenDeleteAdapter).currentList[cell.bindingAdapterPosition]

    /**
     * The default is the album chosen at start, which is the album the screen lists.
     */
    private fun rows(albumId: Int = AppState.selectedAlbum!!.idAlbum): List<Media> {
        var rows: List<Media>? = null
        // The query answers through a callback; the wait turns it into a plain return value and
        // fails the test if the callback never arrives.
        screen.mediaActionViewModel.getMediaByAlbumId(albumId) { rows = it }
        assertTrue(AppRun.waitFor { rows != null })
        return rows!!
    }

    private fun albums(): List<Album> {
        var albums: List<Album>? = null
        // A null album list is taken as empty, so the wait still ends.
        screen.albumActionViewModel.getAllAlbum { albums = it ?: emptyList() }
        assertTrue(AppRun.waitFor { albums != null })
        return albums!!
    }

    /** A finger's tap: down then up in the middle of the view (the dialogs' buttons act on touch). */
    private fun tap(view: View) {
        // Pausing first lets work posted by the previous step, such as showing a dialog, run
        // before the touch.
        AppRun.waitFor(1) { false }
        // Both events share one down time and the up comes 50 ms later, which makes a plain tap
        // rather than a long press.
        val now = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppRun.waitFor(1) { false }
    }

    /** Taps [title] in the popup menu on screen, which also lists [other]. */
    private fun menuItem(title: String, other: String) {
        AppRun.waitFor(1) { false }
        // WindowManagerGlobal is a hidden platform class; its mViews field lists the root view of
        // each added window, the popup included.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // The list is reversed so the newest window, the popup just opened, is searched first;
        // firstNotNullOf throws if no window holds a ListView.
        val list = roots.filterIsInstance<View>().reversed().firstNotNullOf { findList(it) }
        val texts = (0 until list.childCount).map { AppRun.texts(list.getChildAt(it)).joinToString() }
        // The other title must be present, which proves the list found is this popup menu; the
        // printed texts serve as the failure message.
        assertTrue(texts.toString(), other in texts)
        val i = texts.indexOf(title)
        // performItemClick runs the list's item listener just as a tap on that row would.
        list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i))
        AppRun.waitFor(1) { false }
    }

    /**
     * A depth-first search that returns the first ListView it meets, or null.
     */
    private fun findList(view: View): android.widget.ListView? = when (view) {
        is android.widget.ListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The test fails at once if the latest dialog is already closed.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    private fun <T : View> Dialog.view(id: Int): T = findViewById(id)

    @Test
    fun j21_listsByDateWithDaysLeft_selectsAndOpensAnItem() {
        openRecentlyDeleted()
        assertEquals("Recently deleted", screen.binding.semiBoldText.text.toString())
        // All four rows were added moments ago, so a single "Today" section holds them.
        assertEquals(listOf("Today"), sections().map { it.binding.tvDate.text.toString() })
        // A fresh row shows the full 30 days; the text ends in a space.
        assertEquals(List(4) { "30 days " }, cells().map { it.binding.tvDayLeft.text.toString() })

        // Long press starts the selection, taps add to it; the bottom bar shows.
        cells()[0].itemView.performLongClick()
        cells()[1].itemView.performClick()
        AppRun.waitFor(1) { false }
        assertEquals(2, ChildrenDeleteAdapter.selectedMedia.size)
        assertEquals(View.VISIBLE, screen.binding.includedBottomBar.view.visibility)
        assertEquals(View.VISIBLE, cells()[1].binding.clSelect.visibility)
        // Select all, then deselect all, of the day.
        val today = sections()[0]
        assertEquals(View.VISIBLE, today.binding.tvSelect.visibility)
        today.binding.tvSelect.performClick()
        // Select in the day header selects all four of that day's cells.
        assertEquals(4, ChildrenDeleteAdapter.selectedMedia.size)
        assertEquals(View.VISIBLE, today.binding.tvDeselect.visibility)
        today.binding.tvDeselect.performClick()
        AppRun.waitFor(1) { false }
        assertEquals(0, ChildrenDeleteAdapter.selectedMedia.size)
        // Deselecting the last cell also ends selection mode and hides the bottom bar.
        assertFalse(ChildrenDeleteAdapter.isSelectionMode)
        assertEquals(View.GONE, screen.binding.includedBottomBar.view.visibility)
        // Back with a selection only clears it.
        cells()[3].itemView.performLongClick()
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.waitFor(1) { false }
        assertTrue(AppRun.screen(activity) is JalroNexFragment)
        assertEquals(0, ChildrenDeleteAdapter.selectedMedia.size)

        // Out of selection a tap opens the item in the viewer.
        val cell = cells()[2]
        val item = media(cell)
        cell.itemView.performClick()
        assertTrue(AppRun.waitFor { AppRun.screen(activity) is PhotoVideoFragment })
        val viewer = AppRun.screen(activity) as PhotoVideoFragment
        // The viewer gets the row's album and media ids as arguments, lists all four rows of the
        // album and starts on the tapped one.
        assertEquals(item.idAlbum, viewer.requireArguments().getInt("ID_ALBUM"))
        assertEquals(item.id, viewer.requireArguments().getInt("ID_MEDIA"))
        assertTrue(AppRun.waitFor { viewer.photoVideoAdapter.itemCount == 4 })
        assertEquals(item.id, viewer.photoVideoAdapter.getMedia(viewer.binding.vpMedia.currentItem)!!.id)
    }

    @Test
    fun j22_restoresTheSelectionToItsOriginalFolder() {
        openRecentlyDeleted()
        // The seeded file is not in Camera beforehand, so its presence afterwards comes from the
        // restore.
        assertFalse(File(camera, "photo_0.png").exists())
        val chosen = cells().take(2).map { media(it) }
        cells()[0].itemView.performLongClick()
        cells()[1].itemView.performClick()
        screen.binding.includedBottomBar.btnRestore.performClick()
        val dialog = dialog()
        // OK stays disabled until a destination is picked.
        assertFalse(dialog.view<View>(R.id.tvOkUnlock).isEnabled)
        dialog.view<View>(R.id.clOriginalFolder).performClick()
        tap(dialog.view(R.id.tvOkUnlock))
        // The two restored rows leave the album: 4 − 2 = 2 cells.
        assertTrue(AppRun.waitFor { cells().size == 2 })
        chosen.forEach {
            assertTrue(it.name, File(camera, it.name).exists())
            // Robolectric's media scanner shadow records each path passed to the scanner.
            assertTrue(org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().contains(File(camera, it.name).path))
            assertFalse(File(it.path).exists())
        }
        // After the restore, the screen and the stored rows list the same ids.
        assertEquals(cells().map { media(it).id }.toSet(), rows().map { it.id }.toSet())
        // The loading view is hidden again, which marks the end of the restore.
        assertEquals(View.GONE, screen.binding.includeLoading.root.visibility)
    }

    @Test
    fun j23_deletesTheSelectionForever() {
        openRecentlyDeleted()
        val chosen = media(cells()[0])
        cells()[0].itemView.performLongClick()
        screen.binding.includedBottomBar.btnDelete.performClick()
        dialog().view<View>(R.id.btnDelete).performClick()
        // One row is gone: 4 − 1 = 3.
        assertTrue(AppRun.waitFor { cells().size == 3 })
        assertFalse(File(chosen.path).exists())
        // After a permanent delete, neither the album's copy nor a file in Camera is left.
        assertFalse(File(camera, chosen.name).exists())
        assertEquals(3, rows().size)
        assertFalse(rows().any { it.id == chosen.id })
        assertEquals(app.getString(R.string.delete_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j24_sharesMovesCreatesAlbumRenamesThroughTheMenuAndGuides() {
        openRecentlyDeleted()
        // The album guide shows until "Got it".
        assertEquals(View.VISIBLE, screen.binding.guideAlbum.visibility)
        screen.binding.tvGotItAlbum.performClick()
        assertEquals(View.GONE, screen.binding.guideAlbum.visibility)
        // "Got it" stores the flag, so the guide stays hidden afterwards.
        assertTrue(screen.prefManager.preferences.getBoolean("isGuideAlbum", false))

        // The list menu's Select starts the selection; the unlock guide shows with the bar.
        screen.binding.imageListButton.performClick()
        // The Rename title is checked only to identify the popup.
        menuItem(app.getString(R.string.select), app.getString(R.string.rename_album))
        assertTrue(ChildrenDeleteAdapter.isSelectionMode)
        cells()[0].itemView.performClick()
        cells()[1].itemView.performClick()
        assertEquals(View.VISIBLE, screen.binding.includedBottomBar.view.visibility)
        assertEquals(View.VISIBLE, screen.binding.guideUnlock.visibility)
        screen.binding.guideUnlock.performClick()
        assertEquals(View.GONE, screen.binding.guideUnlock.visibility)
        // Tapping the guide hides it and stores its flag.
        assertTrue(screen.prefManager.preferences.getBoolean("isGuideUnlock", false))

        // Share the two selected files (the device has an app that takes several files).
        val sharer = android.content.ComponentName("share.app", "share.app.Share")
        shadowOf(app.packageManager).addActivityIfNotPresent(sharer)
        // An app that takes ACTION_SEND_MULTIPLE of any type is registered, so the share has a
        // target.
        shadowOf(app.packageManager).addIntentFilterForActivity(sharer,
            android.content.IntentFilter(Intent.ACTION_SEND_MULTIPLE).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("*/*") })
        // The selection is read before share and move, because the move below empties the album of
        // these rows.
        val chosen = ChildrenDeleteAdapter.selectedMedia.values.toList()
        screen.binding.includedBottomBar.btnShare.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // There is one stream Uri per selected file.
        assertEquals(2, share.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.size)

        // Move sheet → new album "Trip": the album is created and the selection moved into it.
        screen.binding.includedBottomBar.btnMove.performClick()
        AppRun.waitFor(1) { false }
        // The move sheet is inflated into groupDialog instead of a Dialog window, so it is found
        // among the screen's own views.
        val sheet = screen.binding.groupDialog.findViewById<View>(R.id.tvCreateNewAlbum)
        sheet.performClick()
        val create = dialog()
        create.view<EditText>(R.id.edName).setText("Trip")
        tap(create.view(R.id.tvOkCreate))
        // The moved rows leave this album: 4 − 2 = 2.
        assertTrue(AppRun.waitFor { cells().size == 2 })
        val trip = albums().single { it.nameAlbum == "Trip" }
        // Trip now holds exactly the two shared rows.
        assertEquals(chosen.map { it.id }.toSet(), rows(trip.idAlbum).map { it.id }.toSet())
        assertEquals(app.getString(R.string.moving_successful), ShadowToast.getTextOfLatestToast())

        // Move another item to the existing album from the sheet.
        cells()[0].itemView.performLongClick()
        screen.binding.includedBottomBar.btnMove.performClick()
        AppRun.waitFor(1) { false }
        val list = screen.binding.groupDialog.findViewById<RecyclerView>(R.id.rvAlbum)
        AppRun.waitFor(1) { list.childCount > 0 }
        // The sheet lists a single album, Trip, the one created above.
        assertEquals(1, list.childCount)
        list.getChildAt(0).performClick()
        assertTrue(AppRun.waitFor { cells().size == 1 })
        // Trip gets the third row: 2 + 1 = 3.
        assertEquals(3, rows(trip.idAlbum).size)

        // The menu's Rename renames the album shown.
        screen.binding.imageListButton.performClick()
        menuItem(app.getString(R.string.rename_album), app.getString(R.string.select))
        val rename = dialog()
        // The rename field starts filled with the current name.
        assertEquals("Recently deleted", rename.view<EditText>(R.id.edRename).text.toString())
        rename.view<EditText>(R.id.edRename).setText("Bin")
        tap(rename.view(R.id.tvOkRename))
        assertTrue(AppRun.waitFor { screen.binding.semiBoldText.text.toString() == "Bin" })
        // The renamed album is matched by id to the album the screen shows.
        assertTrue(albums().any { it.nameAlbum == "Bin" && it.idAlbum == screen.albumId })
        // Back on the Albums tab no album has that name any more: the tab looks it up, nothing crashes.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread are collected instead of ending the run; the
        // previous handler is put back in finally even when an assert fails.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            AppRun.waitFor(1) { false } // past the tap's throttle
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(AppRun.waitFor { (AppRun.screen(activity) as? MainFragment)?.selectedTab == "Album" })
            AppRun.waitFor(2) { false }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Comparing with an empty list prints any crash that was caught.
        assertEquals(emptyList<Throwable>(), crashes)

        // A photo taken in the camera app (the seeded ones were moved into the albums above), then
        // a delete from the Gallery tab adds a new "Recently deleted" album for its copy.
        File(camera, "new.png").writeBytes(File(rows(trip.idAlbum).first().path).readBytes())
        // Cycling the activity through stop and restart brings the Gallery tab back with the new
        // file loaded.
        run.pause().stop().restart().start().resume().postResume()
        val main = AppRun.screen(activity) as MainFragment
        main.binding.btnGallery.performClick()
        assertTrue(AppRun.waitFor { main.mediaItems.any { it.name == "new.png" } })
        main.binding.frGallery.rcvMedia.getChildAt(0).performLongClick()
        val photo = main.galleryMedia.single()
        assertEquals("new.png", photo.name)
        // The started-for-result queue is drained, the share chooser included, so the next read
        // sees only what the delete starts.
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit // the share's chooser
        tap(main.binding.btnDeleteMain)
        AppRun.waitFor(3) { false }
        assertEquals("create_delete_request", shadowOf(activity).nextStartedActivityForResult.intent.action)
        // The old album was renamed "Bin", so the single album with this name is a new one.
        val bin = albums().single { it.nameAlbum == "Recently deleted" }
        // The new album holds only the photo just deleted.
        assertEquals(listOf(photo.name), rows(bin.idAlbum).map { it.name })
    }

    @Test
    fun j25_viewerInfoShareMoveDeleteRestoreAndPlay() {
        openRecentlyDeleted()
        // The row with isImage 1 is the one the viewer labels "Video" below.
        val video = cells().first { media(it).isImage == 1 }
        val clip = media(video)
        video.itemView.performClick()
        assertTrue(AppRun.waitFor { (AppRun.screen(activity) as? PhotoVideoFragment)?.photoVideoAdapter?.itemCount == 4 })
        val viewer = AppRun.screen(activity) as PhotoVideoFragment
        AppRun.waitFor(1) { false }
        // selectedPosition points at the tapped row among the four.
        assertEquals(clip.id, viewer.photoVideoAdapter.getMedia(viewer.selectedPosition)!!.id)
        assertEquals("Video", viewer.mediaTypeName)

        // Info: the file's detail.
        viewer.binding.btnInfo.performClick()
        val info = dialog()
        assertEquals(clip.name, info.view<TextView>(R.id.tvFileName).text.toString())
        tap(info.view(R.id.tvClose))
        assertFalse(info.isShowing)

        // Share the file shown.
        viewer.binding.btnShare.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // A single-file share carries the video's mime type.
        assertEquals("video/*", share.type)

        // Play: the video player screen with the file's path.
        val pager = viewer.binding.vpMedia.getChildAt(0) as RecyclerView
        val page = pager.findViewHolderForAdapterPosition(viewer.selectedPosition)!!
        page.itemView.findViewById<View>(R.id.btnPlayPause).performClick()
        assertTrue(AppRun.waitFor { AppRun.screen(activity) is PreviewVideoFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.waitFor { AppRun.screen(activity) is PhotoVideoFragment })
        AppRun.waitFor(1) { false }

        // Move: a new album "Keep" from the move sheet takes the item shown.
        viewer.binding.btnMove.performClick()
        AppRun.waitFor(1) { false }
        viewer.binding.groupDialog.findViewById<View>(R.id.tvCreateNewAlbum).performClick()
        val create = dialog()
        create.view<EditText>(R.id.edName).setText("Keep")
        tap(create.view(R.id.tvOkCreate))
        // The new album is written asynchronously, so the test waits until it exists.
        assertTrue(AppRun.waitFor { albums().any { it.nameAlbum == "Keep" } })
        val keep = albums().single { it.nameAlbum == "Keep" }
        // The moved item is the only row in Keep.
        assertTrue(AppRun.waitFor { rows(keep.idAlbum).map { it.id } == listOf(clip.id) })

        // Delete forever the item shown.
        viewer.binding.btnDelete.performClick()
        dialog().view<View>(R.id.btnDelete).performClick()
        // The viewer drops from 4 items to 3.
        assertTrue(AppRun.waitFor { viewer.photoVideoAdapter.itemCount == 3 })
        assertFalse(File(clip.path).exists())
        // The deleted row is gone from Keep as well, leaving it empty.
        assertTrue(rows(keep.idAlbum).isEmpty())

        // Restore the item now shown into DCIM/"Ios IGallery ".
        val shown = viewer.photoVideoAdapter.getMedia(viewer.selectedPosition)!!
        viewer.binding.btnUnlock.performClick()
        val restore = dialog()
        restore.view<View>(R.id.clCattiFolder).performClick()
        tap(restore.view(R.id.tvOkUnlock))
        // The viewer drops from 3 items to 2.
        assertTrue(AppRun.waitFor { viewer.photoVideoAdapter.itemCount == 2 })
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // The folder name ends in a space, as in the path literal.
        assertTrue(File(dcim, "Ios IGallery /" + shown.name).exists())
        assertFalse(File(shown.path).exists())
        // Two of the start album's four rows remain: one went to Keep and was deleted, and one was
        // restored.
        assertEquals(2, rows().size)
    }

    /** Sets when each row went into the album, as if deleted [days] days ago, and lists it again. */
    private fun deletedDaysAgo(vararg days: Double) {
        // Writing through the cache source behind deleteMedia changes the times without another
        // delete.
        val cache = screen.mediaActionViewModel.deleteMedia.mediaCacheDataSource
        val now = System.currentTimeMillis()
        kotlinx.coroutines.runBlocking {
            // Rows sorted by id take the given days in order; zip stops at the shorter list.
            // Worked example: 12.5 days becomes 1,080,000,000 ms before now.
            rows().sortedBy { it.id }.zip(days.toList()).forEach { (media, ago) ->
                cache.updateMedia(media.copy(timeAddToAlbum = now - (ago * 86_400_000L).toLong()))
            }
        }
        // refreshMedia reloads the rows, so the sections are rebuilt from the new times.
        screen.refreshMedia()
        AppRun.waitFor(2) { false }
    }

    @Test
    fun datesAndDaysLeft_todayYesterdayThenDates_countdownOverThe30DayWindow() {
        openRecentlyDeleted()
        // One row each is set to now, just over one day ago, 12.5 days ago and just over 30 days
        // ago.
        deletedDaysAgo(0.0, 1.001, 12.5, 30.05)
        val format = java.text.SimpleDateFormat("dd/MM/yyyy")
        val now = System.currentTimeMillis()
        // Each day's section as the list shows it when scrolled to it: its label and its cells.
        val shown = (0 until screen.parentAdapter.itemCount).map { i ->
            screen.binding.recyclerView.scrollToPosition(i)
            // Each section is scrolled into view first, since only attached sections have view
            // holders.
            AppRun.waitFor(1) { false }
            val section = screen.binding.recyclerView.findViewHolderForAdapterPosition(i) as ParentJalroNexAdapter.ItemParentViewHolder
            val rv = section.binding.rvChildren
            section.binding.tvDate.text.toString() to (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) as ChildrenDeleteAdapter.ChildViewHolder }
        }
        // Labels are "Today", "Yesterday", then dates in dd/MM/yyyy, with the newest section
        // first.
        assertEquals(
            listOf("Today", "Yesterday", format.format(now - (12.5 * 86_400_000L).toLong()), format.format(now - (30.05 * 86_400_000L).toLong())),
            shown.map { it.first })
        val cells = shown.flatMap { it.second }
        // For 0, 1.001, 12.5 and 30.05 days ago the cells show 30, 29, 18 and 1 days left; the row
        // past the 30-day window still shows 1.
        assertEquals(listOf("30 days ", "29 days ", "18 days ", "1 days "), cells.map { it.binding.tvDayLeft.text.toString() })
        // The last day left is in red.
        assertEquals(android.graphics.Color.parseColor("#ff1616"), cells[3].binding.tvDayLeft.currentTextColor)
        assertEquals(android.graphics.Color.WHITE, cells[2].binding.tvDayLeft.currentTextColor)

        // Two deleted the same day share one section, newest day first.
        deletedDaysAgo(3.0, 3.0001, 0.0, 0.0001)
        assertEquals(listOf("Today", format.format(now - 3 * 86_400_000L)), sections().map { it.binding.tvDate.text.toString() })
        // Each of the two sections holds two cells.
        assertEquals(listOf(2, 2), sections().map { it.binding.rvChildren.adapter!!.itemCount })
    }

    @Test
    fun restoreDestinations_originFolderOrIosIGalleryInDcim_nothingSelectedWarns() {
        openRecentlyDeleted()
        // The folder name ends in a space, matching the path that j25 checks.
        val dcim = File(AppRun.sdcard, "DCIM/Ios IGallery ")
        // Each pass restores one row to one destination: first the app's DCIM folder, then the
        // original folder.
        for ((option, folder) in listOf(R.id.clCattiFolder to dcim, R.id.rbOriginalFolder to camera)) {
            val cell = cells()[0]
            val item = media(cell)
            cell.itemView.performLongClick()
            screen.binding.includedBottomBar.btnRestore.performClick()
            val dialog = dialog()
            dialog.view<View>(option).performClick()
            tap(dialog.view(R.id.tvOkUnlock))
            // The test waits until the restored row has left the album.
            assertTrue(AppRun.waitFor { rows().none { it.id == item.id } })
            assertTrue(File(folder, item.name).exists())
            assertFalse(File(item.path).exists())
        }
        // Another photo now has that name in the original folder: the copy can't go there, so the
        // item stays in the album with its copy.
        val kept = media(cells()[0])
        // Three bytes under the same name in Camera take the target path, so the restore to the
        // original folder does not happen.
        val other = File(camera, kept.name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        cells()[0].itemView.performLongClick()
        screen.binding.includedBottomBar.btnRestore.performClick()
        val blocked = dialog()
        blocked.view<View>(R.id.rbOriginalFolder).performClick()
        tap(blocked.view(R.id.tvOkUnlock))
        // The hidden loading view marks the end of the restore attempt.
        assertTrue(AppRun.waitFor { screen.binding.includeLoading.root.visibility == View.GONE })
        assertTrue(rows().any { it.id == kept.id } && File(kept.path).exists())
        other.delete()
        // After two restores the album shows 4 − 2 = 2 cells, the blocked row included.
        assertEquals(2, cells().size)
        // Exactly one file is in the DCIM folder, the one restored by the first pass.
        val restored = dcim.listFiles()!!.single().name

        // Restoring with nothing selected tells the user it failed.
        screen.binding.includedBottomBar.btnRestore.performClick()
        val dialog = dialog()
        dialog.view<View>(R.id.clOriginalFolder).performClick()
        tap(dialog.view(R.id.tvOkUnlock))
        assertTrue(AppRun.waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.import_failed_please_try_again_later) })
        // No row left the album.
        assertEquals(2, rows().size)

        // Back in the Gallery tab, the photo restored into DCIM shows.
        AppRun.waitFor(1) { false }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.waitFor { AppRun.screen(activity) is MainFragment })
        val main = AppRun.screen(activity) as MainFragment
        main.binding.btnGallery.performClick()
        // The gallery lists the restored DCIM file by its path.
        assertTrue(AppRun.waitFor { main.mediaItems.any { it.path.endsWith("Ios IGallery /$restored") } })
    }
}
