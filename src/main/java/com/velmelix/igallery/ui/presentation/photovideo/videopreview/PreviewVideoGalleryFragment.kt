/*
 * Plays one video, whose path is passed as a Bundle argument, in a preview screen built on
 * ExoPlayer. newInstance stores the path under "IDMEDIA", and onCreate reads it back into idMedia.
 * setupViews builds a SimpleExoPlayer only when none exists and attaches it to the player view. It
 * also wires the gallery variants of the play/pause, seek bar, controller toggle and back
 * handlers, each given this fragment. setupListeners then loads idMedia as a media item and starts
 * playback. Back presses pop the parent FragmentManager's back stack instead of a navigation
 * graph, and the screen is kept awake between onResume and onPause.
 */
package com.velmelix.igallery.ui.presentation.photovideo.videopreview

import app.ui.filter.ViewEffects

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import app.binding.PreviewVideoBinding
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.ui.presentation.common.BaseFragment
import app.ui.filter.runThrottled
import app.video.player.GalleryPlayerListener
import app.video.player.SetUpSimpleExoPlayer4
import app.gallery.util.playVideoGallery
import app.ui.videopreview.listeners.GalleryBackClickListener
import app.ui.videopreview.listeners.GalleryControllerToggleClickListener
import app.ui.videopreview.listeners.GallerySeekBarListener
import app.ui.videopreview.listeners.PlayPauseGalleryClickListener
import kotlinx.coroutines.Job

class PreviewVideoGalleryFragment :
    BaseFragment<PreviewVideoBinding>(PreviewVideoBinding::inflate) {

    companion object {
        const val CONSTANT: Int = 0

        /** The fragment reads the video path back from "IDMEDIA" in onCreate. */
        fun newInstance(path: String): PreviewVideoGalleryFragment {
            return PreviewVideoGalleryFragment().apply {
                arguments = Bundle().apply { putString("IDMEDIA", path) }
            }
        }
    }

    @JvmField
    var player: SimpleExoPlayer? = null

    var job: Job? = null

    @JvmField
    var autoPlay = true

    private var idMedia: String = ""

    override fun setupViews(view: View) {
        context?.let { ctx ->
            if (player == null) {
                if (context != null) {
                    // track selector
                    val trackSelector = DefaultTrackSelector(ctx)
                    // Limits the video tracks the selector prefers to at most 1279 pixels wide and
                    // 719 tall.
                    trackSelector.setParameters(
                        trackSelector.getParameters().buildUpon()
                            .setMaxVideoSize(1279, 719)
                    )
                    //player
                    player =
                        SimpleExoPlayer.Builder(ctx).setTrackSelector(trackSelector).build()
                    player?.playWhenReady = true
                    player?.addListener(GalleryPlayerListener(this))
                }
            }
            // Runs whether the player is new or reused, so the current binding's view always shows
            // it.
            binding.playerView.player = player
        }
        lifecycle.addObserver(SetUpSimpleExoPlayer4(this))

        binding.btnPlayPause.setOnClickListener(PlayPauseGalleryClickListener(this))
        binding.seekTime.setOnSeekBarChangeListener(GallerySeekBarListener(this))
        // Tied to this fragment's lifecycle, the callback is active only while the fragment is
        // started; the pop runs inside ViewEffects.runThrottled.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            ViewEffects.runThrottled {
                parentFragmentManager.popBackStack()
            }
        }
        binding.viewContent.setOnClickListener(GalleryControllerToggleClickListener(this))

        binding.btnBack.setOnClickListener(GalleryBackClickListener(this))

        // Track view hiển thị màn video preview
        logEvent("PlayVideo_Show")
        trackScreen("PlayVideo_View")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the key is missing, getString returns null and toString turns it into the text
        // "null", which then becomes the media path.
        idMedia = arguments?.getString("IDMEDIA").toString()
    }

    override fun setupListeners(view: View) {
        // Every argument except idMedia is a fixed literal; only the resulting path is used, as
        // the media item's URI.
        val media = Media(
            1,
            1,
            "",
            1,
            "",
            "",
            idMedia,
            "",
            1,
            false,
            1,
            "",
            1,
            0,
            false
        )
        // Safe calls mean that if no player was built, loading and playback are skipped silently.
        player?.setMediaItem(MediaItem.fromUri(media.path))
        player?.prepare()
        player?.playWhenReady = true
        playVideoGallery(this)
    }






    override fun onResume() {
        super.onResume()
        // Added on resume and cleared on pause, so the screen stays awake only while this fragment
        // is in the foreground.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


}
