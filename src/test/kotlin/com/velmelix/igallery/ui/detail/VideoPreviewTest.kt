/*
 * Drives the whole app under Robolectric from launch to a playing video, checks the player screen,
 * and tests the time formatter on its own. openVideo seeds media, overwrites clip.mp4 with a
 * minute of playable sound, opens that clip from the grid, taps the play button on its detail page
 * and waits until the PreviewVideoGalleryFragment's player is playing. openVideo also sets the
 * shared activity and main fields, which frDetail, the tests and tearDown depend on, so frDetail
 * cannot run before openVideo. tearDown releases any player and wipes the sdcard folder, so each
 * test seeds its media afresh.
 */
package com.velmelix.igallery.ui.detail

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import app.ui.filter.TimeFormatter
import app.ui.filter.ViewEffects
import com.velmelix.igallery.AppRun
import com.velmelix.igallery.ui.MainActivity
import com.velmelix.igallery.ui.presentation.main.MainFragment
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoGalleryFragment
import com.velmelix.iphoto.photoios.iphonegallery.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Job J17: a video opens in PreviewVideoGalleryFragment (ExoPlayer) from the detail pager. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoPreviewTest {
    private lateinit var activity: MainActivity
    /**
     * Set only once the grid is up; tearDown checks isInitialized because the formatter test never
     * sets it.
     */
    private lateinit var main: MainFragment

    /**
     * Before each test, clears the static ViewEffects.lastGlobalClickTime, so no test starts with
     * the value a previous test left in it.
     */
    @Before
    fun reset() { ViewEffects.lastGlobalClickTime = 0 }

    /** A player left playing by a failed test would hang a later test's activity recreation. */
    @After
    fun tearDown() {
        // Runs only after openVideo got as far as the grid; the ?. calls skip release when the
        // detail slot holds no video fragment or no player.
        if (::main.isInitialized) (frDetail() as? PreviewVideoGalleryFragment)?.player?.release()
        // Removes the seeded media and the rewritten clip, so the next test starts from scratch.
        AppRun.sdcard.deleteRecursively()
    }

    /**
     * A minute of mu-law sound in a WAV container, under the clip's name: ExoPlayer recognises it by its content
     * and, having no decoder for it here, plays it on its own clock, so position and duration are real.
     */
    private fun writePlayableClip(file: File) {
        // 8000 one-byte samples a second for 60 seconds gives 480 000 bytes of sample data.
        val data = 8000 * 60
        // A 44-byte RIFF/WAVE header followed by the sample bytes, which allocate leaves at zero.
        // WAV fields are little-endian.
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its own 8 bytes: 44 + data - 8 = 36 + data.
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
        // A 16-byte fmt chunk: format 7 (mu-law), 1 channel, 8000 Hz, 8000 bytes a second, 1-byte
        // blocks and 8 bits a sample. With these values, 480 000 bytes last exactly 60 s, which is
        // the 01:00 the test expects.
        b.put("fmt ".toByteArray()).putInt(16).putShort(7).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
        b.put("data".toByteArray()).putInt(data)
        // The timestamp is read before writing, since writing the file updates it. Setting it back
        // keeps the time seedMedia gave the clip.
        val modified = file.lastModified()
        file.writeBytes(b.array())
        file.setLastModified(modified)
    }

    /**
     * The fragment now in MainFragment's frDetailApp container, or null when that container is
     * empty. Calling it before main is set throws.
     */
    private fun frDetail() = main.childFragmentManager.findFragmentById(R.id.frDetailApp)

    /** From the start: the grid's video, then the play button on its page. */
    private fun openVideo(): PreviewVideoGalleryFragment {
        AppRun.seedMedia()
        writePlayableClip(File("sdcard/DCIM/Camera/clip.mp4"))
        activity = AppRun.start().get()
        // The test expects the seeded media to show as four grid items. waitFor gives false if the
        // grid never reaches that count.
        assertTrue(AppRun.waitFor { (AppRun.screen(activity) as? MainFragment)?.visibleMedia?.size == 4 })
        // The condition never holds, so this only lets the given span pass while the app settles.
        // The same idiom recurs throughout.
        AppRun.waitFor(1) { false }
        main = AppRun.screen(activity) as MainFragment
        // The rewritten clip's adapter index is looked up by name, because the grid's order is
        // decided by the app.
        val position = main.mediaAdapter!!.listMedia.indexOfFirst { it.name == "clip.mp4" }
        val grid = main.binding.frGallery.rcvMedia
        // Scrolls first, since findViewHolderForAdapterPosition gives null for a row that is not
        // laid out.
        grid.scrollToPosition(position)
        AppRun.waitFor(1) { false }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // A click listener on btnDetail is taken as the sign that the detail page has finished
        // binding.
        assertTrue(AppRun.waitFor { (frDetail() as? PhotoVideoGalleryFragNew)?.binding?.btnDetail?.hasOnClickListeners() == true })
        AppRun.waitFor(1) { false }
        val detail = frDetail() as PhotoVideoGalleryFragNew
        // vpMedia's first child is cast to the RecyclerView holding its pages, so the view holder
        // at currentItem can be reached.
        val pages = detail.binding.vpMedia.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        val play = pages.findViewHolderForAdapterPosition(detail.binding.vpMedia.currentItem)!!.itemView.findViewById<View>(R.id.btnPlayPause)
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        // Returns only after the player reports isPlaying, so every test starts with the clip
        // running.
        assertTrue(AppRun.waitFor { (frDetail() as? PreviewVideoGalleryFragment)?.player?.isPlaying == true })
        AppRun.waitFor(1) { false }
        return frDetail() as PreviewVideoGalleryFragment
    }

    private fun tap(view: View) {
        AppRun.waitFor(1) { false }
        view.performClick()
        AppRun.waitFor(1) { false }
    }

    /**
     * Robolectric records which resource a drawable was loaded from, so icons are compared by
     * their R.drawable id.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** A finger puts the seek bar's thumb at [fraction] of its width and lets go. */
    private fun seek(video: PreviewVideoGalleryFragment, fraction: Float) {
        val bar = video.binding.seekTime
        // The thumb position inside the padded track. For example, width 1000 with padding 20 on
        // each side and fraction 0.5 gives x = 20 + 960 × 0.5 = 500.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        val y = bar.height / 2f
        val t = SystemClock.uptimeMillis()
        // Down, move and up at one point, sharing one downTime, make a complete drag that the
        // SeekBar ends on ACTION_UP.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, x, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun j17_videoPlaysPausesSeeksTogglesControlsAndBackReturnsToTheDetail() {
        val video = openVideo()
        val b = video.binding
        val flags = activity.window.attributes.flags
        assertTrue(flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertEquals(R.drawable.ic_pause, icon(b.btnPlayPause))
        assertEquals("01:00", b.tvTimeDuration.text.toString())
        AppRun.waitFor(3) { false }
        // After the pause the position has advanced by at least 2 s, so the player's clock is
        // really running.
        assertTrue(video.player!!.currentPosition >= 2000)
        // The label follows the playing position (the player runs on its own clock, so it may be a tick behind).
        assertTrue(AppRun.waitFor(2) { TimeFormatter.formatDuration(video.player!!.currentPosition) == b.tvTimeCurrent.text.toString() })

        tap(b.btnPlayPause)
        assertFalse(video.player!!.isPlaying)
        assertEquals(R.drawable.ic_play, icon(b.btnPlayPause))
        val pausedAt = video.player!!.currentPosition
        AppRun.waitFor(2) { false }
        // While paused, the position does not move over the wait.
        assertEquals(pausedAt, video.player!!.currentPosition)

        seek(video, 0.5f)
        // Half of 60 s is 30 s. The 28–32 s window and the four accepted labels allow for the
        // thumb landing slightly off the middle.
        assertTrue(AppRun.waitFor(3) { video.player!!.currentPosition in 28_000..32_000 })
        assertTrue(b.tvTimeCurrent.text.toString() in listOf("00:28", "00:29", "00:30", "00:31"))
        assertTrue(video.autoPlay)

        tap(b.btnPlayPause)
        assertTrue(AppRun.waitFor(3) { video.player!!.isPlaying })
        assertEquals(R.drawable.ic_pause, icon(b.btnPlayPause))

        // One tap on the content hides the controls and the toolbar. The second tap shows the
        // controls again.
        tap(b.viewContent)
        assertEquals(View.GONE, b.groupController.visibility)
        assertEquals(View.GONE, b.toolbar.visibility)
        tap(b.viewContent)
        assertEquals(View.VISIBLE, b.groupController.visibility)
        assertEquals(View.VISIBLE, b.btnPlayPause.visibility)

        tap(b.btnBack)
        assertTrue(AppRun.waitFor(3) { frDetail() is PhotoVideoGalleryFragNew })
        // Keep-screen-on, set while playing, is cleared once back leaves the video.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON == 0)
    }

    @Test
    fun systemBackClosesTheVideoThenTheDetail() {
        openVideo()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.waitFor(3) { frDetail() is PhotoVideoGalleryFragNew })
        // Settles before the second back, which closes the detail itself and leaves the container
        // empty.
        AppRun.waitFor(3) { false }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.waitFor(3) { frDetail() == null })
    }

    @Test
    fun timeLabelShowsHoursOnlyFromOneHourAndTruncatesToSeconds() {
        // 999 ms gives 00:00, so milliseconds are cut off rather than rounded.
        assertEquals("00:00", TimeFormatter.formatDuration(999))
        assertEquals("01:05", TimeFormatter.formatDuration(65_000))
        // One millisecond short of an hour still has no hours field. The hours field appears from
        // exactly 3 600 000 ms.
        assertEquals("59:59", TimeFormatter.formatDuration(3_599_999))
        assertEquals("01:00:00", TimeFormatter.formatDuration(3_600_000))
        assertEquals("01:02:05", TimeFormatter.formatDuration(3_725_000))
    }
}
