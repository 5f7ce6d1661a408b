/*
 * Drives the album dialogs through the real UI under Robolectric. Each test seeds four files,
 * starts the app, adds some items to the selected album and opens the JalroNexFragment screen. The
 * helpers then act as a user would, with long-presses, clicks, touches on dialog buttons and taps
 * in the popup menu, and after each step they pump the looper with AppRun.waitFor. albums and
 * mediaIn read results back through the screen's view models, so the checks see what the database
 * holds, not only what is drawn.
 */
package com.velmelix.igallery.ui

import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.filter.AppState
import app.ui.filter.ViewEffects
import com.velmelix.igallery.AppRun
import com.velmelix.igallery.model.domain.Album
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragment
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment
import com.velmelix.igallery.ui.presentation.main.MainFragment
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoFragment
import com.velmelix.iphoto.photoios.iphonegallery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** J19: the create-album, rename, name-exists and move-to-album dialogs, where the app opens them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlbumDialogsTest {
    private lateinit var activity: MainActivity
    /**
     * Set by openRecentlyDeleted, and every helper below needs that to have run first.
     */
    private lateinit var bin: JalroNexFragment

    @Before
    fun resetAppState() {
        AppState.sortMode = 1
        AppState.isDetailOpened = false
        AppState.selectedAlbum = null
        ViewEffects.lastGlobalClickTime = 0
    }

    /** Starts the app with two of its items in "Recently deleted" (as the delete actions put them) and opens that screen. */
    private fun openRecentlyDeleted(count: Int) {
        AppRun.seedMedia()
        activity = AppRun.start().get()
        // Four is everything seedMedia wrote: three photos and the clip.
        assertTrue(AppRun.waitFor { (AppRun.screen(activity) as? MainFragment)?.visibleMedia?.size == 4 })
        val main = AppRun.screen(activity) as MainFragment
        main.binding.btnAlbum.performClick()
        // Opening the album tab selects an album, and the items are added to its id.
        assertTrue(AppRun.waitFor { AppState.selectedAlbum != null })
        val album = main.childFragmentManager.findFragmentById(R.id.frAlbum) as AlbumGalleryFragment
        var added = false
        // Adds the first count visible items through the view model and waits for its callback.
        album.mediaActionViewModel.addListMedia(AppState.selectedAlbum!!.idAlbum, main.visibleMedia.take(count)) { added = true }
        assertTrue(AppRun.waitFor { added })
        album.binding.btnJalroNex.performClick()
        // The screen is ready once its list shows its single group row.
        assertTrue(AppRun.waitFor { (AppRun.screen(activity) as? JalroNexFragment)?.binding?.recyclerView?.childCount == 1 })
        bin = AppRun.screen(activity) as JalroNexFragment
        // One more second of looper time lets pending work settle before the test acts.
        AppRun.waitFor(1) { false }
    }

    private fun touch(v: View) {
        val t = SystemClock.uptimeMillis()
        // A down event and an up event, 50 ms apart at the centre, go through the view's touch
        // handling as a finger would, which performClick skips.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f, 0))
        // Two seconds of looper time let the tap's results, such as a closing dialog or a database
        // write, finish.
        AppRun.waitFor(2) { false }
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    private fun albums(): List<Album> {
        var albums: List<Album>? = null
        // The view model answers by callback, so the looper is pumped until the callback arrives.
        bin.albumActionViewModel.getAllAlbum { albums = it }
        assertTrue(AppRun.waitFor { albums != null })
        return albums!!
    }

    private fun mediaIn(name: String): List<Int> {
        var media: List<Media>? = null
        // first throws if no album has that name, and the ids are sorted so that lists compare
        // regardless of order.
        bin.mediaActionViewModel.getMediaByAlbumId(albums().first { it.nameAlbum == name }.idAlbum) { media = it }
        assertTrue(AppRun.waitFor { media != null })
        return media!!.map { it.id }.sorted()
    }

    private fun item(index: Int): View =
        bin.binding.recyclerView.getChildAt(0).findViewById<RecyclerView>(R.id.rvChildren).getChildAt(index)

    /** Long-presses item [index], taps Move and returns the album sheet. */
    private fun moveSheetFor(index: Int?): View {
        // null keeps the current selection instead of long-pressing again.
        if (index != null) item(index).performLongClick()
        AppRun.waitFor(1) { false }
        bin.binding.includedBottomBar.btnMove.performClick()
        AppRun.waitFor(2) { false }
        // The sheet is the newest child added to groupDialog.
        return bin.binding.groupDialog.getChildAt(bin.binding.groupDialog.childCount - 1)
    }

    private fun createAlbumFromSheet(index: Int?, name: String) {
        moveSheetFor(index).findViewById<View>(R.id.tvCreateNewAlbum).performClick()
        AppRun.waitFor(1) { false }
        val create = dialog()
        create.findViewById<EditText>(R.id.edName).setText(name)
        touch(create.findViewById(R.id.tvOkCreate))
    }

    private fun rename(name: String) {
        bin.binding.imageListButton.performClick()
        AppRun.waitFor(1) { false }
        // The list menu (an AppCompat popup) is a list in its own window: tap its Rename row.
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        fun list(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        // Newer windows come later in the list, so searching in reverse reaches the popup before
        // any older list.
        val menu = roots.reversed().firstNotNullOf { list(it) }
        val row = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.menuRename }
        // Falls back to the list itself when the row has no laid-out view.
        menu.performItemClick(menu.getChildAt(row) ?: menu, row, menu.adapter.getItemId(row))
        AppRun.waitFor(1) { false }
        val dialog = dialog()
        dialog.findViewById<EditText>(R.id.edRename).setText(name)
        touch(dialog.findViewById(R.id.tvOkRename))
    }

    @Test
    fun createRenameAndMoveFromRecentlyDeletedAndItsViewer() {
        openRecentlyDeleted(2)
        val ids = mediaIn("Recently deleted")
        // Selection → Move → New album "Trip": the album is created and the item moves into it.
        createAlbumFromSheet(0, "Trip")
        assertEquals(1, mediaIn("Trip").size)
        val left = mediaIn("Recently deleted")
        assertEquals(ids - mediaIn("Trip").toSet(), left)

        // The list menu's Rename: the field holds the name; a new name renames the album in the database and the title.
        rename("Bin")
        assertEquals(listOf("Bin", "Trip"), albums().map { it.nameAlbum }.sorted())
        assertEquals("Bin", bin.binding.semiBoldText.text.toString())

        // The viewer of the other item: Move → the sheet lists the other albums → Trip takes the item.
        item(0).performClick()
        AppRun.waitFor(2) { false }
        val viewer = AppRun.screen(activity) as PhotoVideoFragment
        viewer.binding.btnMove.performClick()
        AppRun.waitFor(2) { false }
        val sheet = viewer.binding.groupDialog.getChildAt(viewer.binding.groupDialog.childCount - 1)
        val rows = sheet.findViewById<RecyclerView>(R.id.rvAlbum)
        // The sheet leaves out the album being viewed, so Trip is the only one listed.
        assertEquals(listOf("Trip"), (0 until rows.childCount).map { (rows.getChildAt(it).findViewById<TextView>(R.id.tvAlbumName)).text.toString() })
        rows.getChildAt(0).performClick()
        AppRun.waitFor(2) { false }
        assertEquals(ids, mediaIn("Trip"))
        // -1 means the sheet was removed from groupDialog once a choice was made.
        assertEquals(-1, viewer.binding.groupDialog.indexOfChild(sheet))
    }

    @Test
    fun namesThatExistOrAreEmptyGetAnotherName() {
        openRecentlyDeleted(4)
        createAlbumFromSheet(0, "Trip")
        // "Trip" again: the name-exists dialog suggests "Trip(1)"; confirming creates that album.
        createAlbumFromSheet(0, "Trip")
        val exists = dialog()
        // The question is the quoted old name, then the string resource, then the quoted
        // suggestion.
        assertEquals("\"Trip\" " + activity.getString(R.string.was_existed_and_will_be_changed_to) + " \"Trip(1)\"",
            exists.findViewById<TextView>(R.id.tvQuest).text.toString())
        touch(exists.findViewById(R.id.tvConfirm))
        assertEquals(listOf("Recently deleted", "Trip", "Trip(1)"), albums().map { it.nameAlbum }.sorted())
        // Cancelling the name-exists dialog creates nothing.
        createAlbumFromSheet(0, "trip")
        // The lowercase name still opened the name-exists dialog, so the check ignores case.
        touch(dialog().findViewById(R.id.tvCancel))
        assertEquals(3, albums().size)
        // An empty name is not asked about: the album gets "Album 01" (the item is still selected).
        createAlbumFromSheet(null, "")
        assertTrue(albums().any { it.nameAlbum == "Album 01" })

        // Renaming to the same name changes nothing; to a taken name the dialog suggests another and the album gets it.
        rename("Recently deleted")
        assertTrue(albums().any { it.nameAlbum == "Recently deleted" })
        rename("Trip")
        val taken = dialog()
        // With Trip and Trip(1) taken, the suggestion counts on to Trip(2).
        assertTrue(taken.findViewById<TextView>(R.id.tvQuest).text.endsWith("\"Trip(2)\""))
        touch(taken.findViewById(R.id.tvConfirm))
        assertEquals(listOf("Album 01", "Trip", "Trip(1)", "Trip(2)"), albums().map { it.nameAlbum }.sorted())
        // The album renamed to Trip(2) was Recently deleted.
        assertFalse(albums().any { it.nameAlbum == "Recently deleted" })
    }
}
