/*
 * Runs the gallery tab under Robolectric and checks rules it derives from the media it finds. It
 * checks year, month and day headers built from files' modification days, the grid's column count
 * as the options sheet's zoom buttons are tapped, and what a cancelled system delete request
 * undoes. Each test first resets static state in AppState and ViewEffects, then places or seeds
 * media on the simulated sdcard, and only then calls start(). Every click goes through tap(),
 * which lets a second pass before and after so throttles and posted work settle.
 */
package com.velmelix.igallery.ui

import android.app.Activity
import android.content.ClipData
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.filter.AppState
import app.ui.filter.ViewEffects
import com.velmelix.igallery.AppRun
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.ui.presentation.main.MainFragment
import com.velmelix.iphoto.photoios.iphonegallery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

/** The rules under the gallery tab: grouping by year, month and day; the zoom's columns; the delete request's answers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryRulesTest {
    /**
     * Set only by start(), so a test must call it before touching main or any helper that reads
     * the grid.
     */
    private lateinit var activity: MainActivity
    private lateinit var main: MainFragment

    /**
     * AppState and ViewEffects keep static fields that outlive a test in the same JVM; this gives
     * each test sort mode 1, no chosen album and a cleared click throttle.
     */
    @Before
    fun reset() {
        AppState.sortMode = 1
        AppState.selectedAlbum = null
        ViewEffects.lastGlobalClickTime = 0
    }

    private fun start() {
        // GalleryRun.start returns a pair: first the activity, second its main fragment.
        GalleryRun.start(seed = false).let { activity = it.first; main = it.second }
    }

    /** A file in DCIM/Camera modified at noon of [day] ("dd/MM/yyyy", the device's zone). */
    private fun deviceFile(name: String, day: String) {
        // Parsing in the default zone gives the same day the KDoc names; noon keeps the timestamp
        // well inside that day.
        val format = SimpleDateFormat("dd/MM/yyyy HH:mm").apply { timeZone = TimeZone.getDefault() }
        File(AppRun.sdcard, "DCIM/Camera/$name").apply {
            parentFile!!.mkdirs()
            // The content is a counting byte pattern, not a real image; the test checks only
            // names, counts and dates.
            writeBytes(ByteArray(6000) { it.toByte() })
            // The day each file is grouped under comes from the modification time set here.
            setLastModified(format.parse("$day 12:00")!!.time)
        }
    }

    @Test
    fun mediaAreGroupedByYearMonthAndDayWithAPhotoAndAVideoOnOneDayMarkedMixed() {
        // Removes files left by earlier tests so only the five below are found.
        AppRun.sdcard.deleteRecursively()
        // Five files over four days, three months and two years; 05/01/2023 holds both a photo and
        // a video.
        deviceFile("eve.png", "31/12/2022")
        deviceFile("party.png", "05/01/2023")
        deviceFile("party.mp4", "05/01/2023")
        deviceFile("walk.png", "20/01/2023")
        deviceFile("spring.png", "02/03/2023")
        start()

        // Years come newest first, and each year header carries one item, here the newest of that
        // year: spring.png for 2023, eve.png for 2022.
        assertEquals(listOf("2023", "2022"), main.listYear.map { it.dateTime })
        assertEquals(listOf("spring.png", "eve.png"), main.listYear.map { it.media!!.name })
        // Months as "MM/yyyy", newest first, with their item counts: January 2023 holds party.png,
        // party.mp4 and walk.png.
        assertEquals(listOf("03/2023" to 1, "01/2023" to 3, "12/2022" to 1), main.listMonth.map { it.dateTime to it.media.size })
        // Compared sorted, since the order inside a month is not asserted.
        assertEquals(listOf("party.mp4", "party.png", "walk.png").sorted(), main.listMonth[1].media.map { it.name }.sorted())
        // Days as "dd/MM/yyyy", newest first; both party files share one day entry.
        assertEquals(listOf("02/03/2023", "20/01/2023", "05/01/2023", "31/12/2022"), main.dataLocal.listDate.map { it.date })
        // 2 photos only, 1 videos only, 3 both
        assertEquals(listOf(2, 2, 3, 2), main.dataLocal.listDate.map { it.type })
        // One row per day in the day adapter, four here.
        assertEquals(4, main.dayAdapter!!.itemCount)
        // The total count of media is stored under "sizeAllMedia"; the default -1 would show it
        // was never written.
        assertEquals(5, main.prefUtil.preferences.getInt("sizeAllMedia", -1))
    }

    @Test
    fun zoomGoesThroughOneThreeFourAndFiveColumnsAndStopsAtEachEnd() {
        AppRun.seedMedia()
        start()
        // The first entry is the column count before any tap, 3.
        val columns = mutableListOf(span())
        // Zooming in from 3 gives 1, and a second tap stays at 1, the lower end.
        repeat(2) { optionsSheetTap(R.id.btnZoomIn); columns += span() }
        // Zooming out walks 1, 3, 4, 5, and the fourth tap stays at 5; 2 columns never occur.
        repeat(4) { optionsSheetTap(R.id.btnZoomOut); columns += span() }
        assertEquals(listOf(3, 1, 1, 3, 4, 5, 5), columns)
    }

    @Test
    fun aCancelledDeleteRequestTakesTheCopiesBackOutOfRecentlyDeleted() {
        AppRun.seedMedia()
        start()
        val grid = main.binding.frGallery.rcvMedia
        // A long press selects the first grid item; the uri checked below shows that this item is
        // the video.
        grid.getChildAt(0).performLongClick()
        tap(main.binding.btnDeleteMain)
        // Three seconds pass so the delete's work has run before the request is read.
        AppRun.waitFor(3) { false }
        // The delete request is an activity started for result; its intent carries the uris to
        // delete as clip data.
        val request = shadowOf(activity).nextStartedActivityForResult
        // While the request is pending, the item already has a copy in Recently deleted.
        assertEquals(1, recentlyDeleted().size)
        // The video is asked for under the system's video collection.
        val asked = request.intent.getParcelableExtra("clip_data", ClipData::class.java)!!.getItemAt(0).uri
        // Cutting the uri at its last slash drops the id and leaves the collection's uri.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString(), asked.toString().substringBeforeLast('/'))

        // Answers the request as though the user cancelled it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        AppRun.waitFor(2) { false }
        // The cancel undoes the copy, clears the selection, hides the loading view and removes the
        // clip's file under filesDir/file.
        assertEquals(emptyList<Media>(), recentlyDeleted())
        assertTrue(main.selectedMedia.isEmpty())
        assertEquals(View.GONE, main.binding.includeLoading.clLoading.visibility)
        assertFalse(File(activity.filesDir, "file/clip.mp4").exists())
    }

    /**
     * The grid's column count, read from its GridLayoutManager.
     */
    private fun span() = (main.binding.frGallery.rcvMedia.layoutManager as GridLayoutManager).spanCount

    /**
     * performClick returns true only when a listener handled the click, so a tap that reached
     * nothing fails here.
     */
    private fun tap(view: View) {
        AppRun.waitFor(1) { false }
        assertTrue(view.performClick())
        AppRun.waitFor(1) { false }
    }

    private fun optionsSheetTap(id: Int) {
        // Each zoom step opens the options sheet first, then taps the button in the dialog that
        // just appeared.
        tap(main.binding.frGallery.btnGalleryMore)
        tap(ShadowDialog.getLatestDialog().findViewById(id))
    }

    /**
     * Reads what main's Recently deleted album holds, through GalleryRun.
     */
    private fun recentlyDeleted() = GalleryRun.recentlyDeleted(main)
}
