/*
 * Plays one video, picked through Navigation arguments, in a preview screen built on ExoPlayer.
 * onCreate reads idMedia from the nav args. setupViews builds a SimpleExoPlayer only when none
 * exists yet and attaches it to the player view. It then wires play/pause, seek bar, controller
 * toggle and back handlers, each given this fragment, and setupListeners loads idMedia as a media
 * item and starts playback. The player, job and autoPlay fields are the state those helper objects
 * can reach, and the screen is kept awake between onResume and onPause.
 */
package com.velmelix.igallery.ui.presentation.photovideo.videopreview

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import app.binding.PreviewVideoBinding
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.ui.presentation.common.BaseFragment
import app.video.player.PreviewPlayerListener
import app.video.player.SetUpSimpleExoPlayer2
import app.gallery.util.playVideo
import app.ui.videopreview.listeners.BackClickListener
import app.ui.videopreview.listeners.ControllerToggleClickListener
import app.ui.videopreview.listeners.PlayPauseClickListener
import app.ui.videopreview.listeners.PreviewVideoFragmentArgs
import app.ui.videopreview.listeners.SeekBarListener
import kotlinx.coroutines.Job

class PreviewVideoFragment :
    BaseFragment<PreviewVideoBinding>(PreviewVideoBinding::inflate) {

    companion object {
        const val CONSTANT: Int = 0
    }

    @JvmField
    var player: SimpleExoPlayer? = null

    var job: Job? = null

    @JvmField
    var autoPlay = true

    private val args: PreviewVideoFragmentArgs by navArgs()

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
                    player?.addListener(PreviewPlayerListener(this))
                }
            }
            // Runs whether the player is new or reused, so the current binding's view always shows
            // it.
            binding.playerView.player = player
        }
        lifecycle.addObserver(SetUpSimpleExoPlayer2(this))

        binding.btnPlayPause.setOnClickListener(PlayPauseClickListener(this))
        binding.seekTime.setOnSeekBarChangeListener(SeekBarListener(this))
        // Tied to this fragment's lifecycle, the callback is active only while the fragment is
        // started and is removed on destroy.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            logEvent("PlayVideo_Back_tap")
            findNavController().popBackStack()
        }
        binding.viewContent.setOnClickListener(ControllerToggleClickListener(this))

        binding.btnBack.setOnClickListener(BackClickListener(this))

        // Track view hiển thị màn video preview
        logEvent("PlayVideo_Show")
        trackScreen("PlayVideo_View")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // idMedia stays empty until this runs.
        idMedia = args.idMedia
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
        playVideo(this)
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
