/*
 * Plays one video, whose path arrives as a navigation argument, with play/pause, seek, rewind and
 * forward controls and analytics events. onCreate stores the path. setupViews builds a single
 * SimpleExoPlayer, binds it to the PlayerView and installs listener objects that each receive this
 * fragment. setupListeners then loads the path and starts playback, so it depends on setupViews
 * having run first: while player is null, its ?. calls do nothing.
 */
package com.velmelix.igallery.framework.presentation.photovideo.videopreview

import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.databinding.FragmentPreviewVideoBinding
import com.velmelix.igallery.framework.presentation.common.BaseFragment
import com.velmelix.mp3converter.framework.presentation.edit_video.preview.PreviewPlayerListener
import com.velmelix.mp3converter.framework.presentation.edit_video.preview.SetUpSimpleExoPlayerCallback
import h.h.a.d.a
import kotlinx.coroutines.Job
import android.os.Bundle

class PreviewVideoFragment :
    BaseFragment<FragmentPreviewVideoBinding>(FragmentPreviewVideoBinding::inflate) {

    /**
     * Null until setupViews builds it, and kept when the view is recreated.
     */
    var player: SimpleExoPlayer? = null
    var job: Job? = null
    var playWhenReady = true

    val navArgs: PreviewVideoFragmentArgs by navArgs()
    var mediaPath = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mediaPath stays empty until this runs once for the fragment instance.
        mediaPath = navArgs.mediaPath
    }

    override fun setupViews(view: View): Unit = with(binding) {
        context?.let {
            // Building only when null lets a recreated view keep the existing player and its
            // position; the assignment below rebinds it to the new PlayerView.
            if (player == null) {
                context?.let { context ->
                    val trackSelector = DefaultTrackSelector(context).apply {
                        // The cap is 1279x719, so a 1280x720 track is over the limit by one pixel
                        // in each dimension and a smaller rendition is preferred when the media
                        // has one.
                        setParameters(
                            buildUponParameters().setMaxVideoSize(1279, 719)
                        )
                    }
                    player = SimpleExoPlayer.Builder(context)
                        .setTrackSelector(trackSelector)
                        .build()
                        .apply {
                            // Inside apply, this name resolves to the player's own playWhenReady,
                            // not the fragment field of the same name.
                            playWhenReady = true
                        }
                    player?.addListener(PreviewPlayerListener(this@PreviewVideoFragment))
                }
            }
            binding.playerView.player = player
        }
        lifecycle.addObserver(SetUpSimpleExoPlayerCallback(this@PreviewVideoFragment))
        playPauseButton.setOnClickListener(PlayPauseClickListener(this@PreviewVideoFragment))
        seekBar.setOnSeekBarChangeListener(VideoSeekBarListener(this@PreviewVideoFragment))

        // The callback is tied to this fragment's lifecycle and is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this@PreviewVideoFragment, true) {
            logEvent("PlayVideo_Back_tap")
            findNavController().navigateUp()
        }


        // The integer tells the shared action listener which button fired: 0 for rewind, 1 for
        // forward.
        rewindButton.setOnClickListener(
            PreviewVideoActionListener(0, this@PreviewVideoFragment)
        )
        forwardButton.setOnClickListener(
            PreviewVideoActionListener(

                1,
                this@PreviewVideoFragment
            )
        )
        logEvent("PlayVideo_Show")
        logScreenView("PlayVideo_View")
    }

    override fun setupListeners(view: View): Unit = with(binding) {
        // Only mediaPath comes from this fragment; every other constructor argument is a constant.
        val media = Media(
            1,
            1,
            "",
            1,
            "",
            "",
            mediaPath,
            "",
            1L,
            false,
            1L,
            "",
            1L,
            0,
            false
        )
        player?.setMediaItem(MediaItem.fromUri(media.path))
        player?.prepare()
        player?.playWhenReady = true
        a.h1(this@PreviewVideoFragment)
    }

}
