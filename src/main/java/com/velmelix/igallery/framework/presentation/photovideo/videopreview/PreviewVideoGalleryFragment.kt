/*
 * Plays one video whose reference comes from the arguments bundle under the key IDMEDIA rather
 * than from generated navigation args. onCreate reads the reference. setupViews builds one
 * SimpleExoPlayer, binds it to the PlayerView and installs listener objects that receive this
 * fragment. setupListeners hands the reference to the player as a URI and starts playback, which
 * works only if setupViews ran first. A back press pops the parent fragment manager's back stack
 * instead of navigating up.
 */
package com.velmelix.igallery.framework.presentation.photovideo.videopreview

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.databinding.FragmentPreviewVideoBinding
import com.velmelix.igallery.framework.presentation.common.BaseFragment
import com.velmelix.mp3converter.framework.presentation.edit_video.preview.PreviewGalleryPlayerListener
import com.velmelix.mp3converter.framework.presentation.edit_video.preview.SetUpSimpleExoPlayerGalleryCallback
import h.h.a.d.a
import kotlinx.coroutines.Job

class PreviewVideoGalleryFragment :
    BaseFragment<FragmentPreviewVideoBinding>(FragmentPreviewVideoBinding::inflate) {

    /**
     * Null until setupViews creates it; every later use goes through ?., so calls made before then
     * are skipped.
     */
    var player: SimpleExoPlayer? = null
    var job: Job? = null
    var playWhenReady = true

    var mediaId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the bundle or the key is missing, toString on null produces the text null, so mediaId
        // holds that string rather than staying empty.
        mediaId = arguments?.getString("IDMEDIA").toString()
    }

    override fun setupViews(view: View): Unit = with(binding) {
        context?.let {
            // Reusing an existing player keeps playback state when the view is recreated; the
            // assignment below attaches it to the new PlayerView.
            if (player == null) {
                context?.let { context ->
                    val trackSelector = DefaultTrackSelector(context).apply {
                        // With this 1279x719 cap, a 1280x720 track counts as one pixel too large
                        // on each side, so lower renditions are chosen when available.
                        setParameters(
                            buildUponParameters().setMaxVideoSize(1279, 719)
                        )
                    }
                    player = SimpleExoPlayer.Builder(context)
                        .setTrackSelector(trackSelector)
                        .build()
                        .apply {
                            // This sets the player's playWhenReady, because apply's receiver
                            // shadows the fragment field.
                            playWhenReady = true
                        }
                    player?.addListener(PreviewGalleryPlayerListener(this@PreviewVideoGalleryFragment))
                }
            }
            binding.playerView.player = player
        }
        lifecycle.addObserver(SetUpSimpleExoPlayerGalleryCallback(this@PreviewVideoGalleryFragment))
        playPauseButton.setOnClickListener(PlayPauseGalleryClickListener(this@PreviewVideoGalleryFragment))
        seekBar.setOnSeekBarChangeListener(VideoGallerySeekBarListener(this@PreviewVideoGalleryFragment))

        activity?.onBackPressedDispatcher?.addCallback(this@PreviewVideoGalleryFragment, true) {
            // the trailing 1 is the default mask: the leading long argument keeps its default
            a.Q(0L, {
                // This goes through parentFragmentManager, not a NavController, so it removes the
                // top entry of the manager that hosts this fragment.
                parentFragmentManager.popBackStack()
            }, 1)
        }

        // The listener receives 0 for rewind and 1 for forward to tell the two buttons apart.
        rewindButton.setOnClickListener(
            PreviewVideoGalleryActionListener(

                0,
                this@PreviewVideoGalleryFragment
            )
        )
        forwardButton.setOnClickListener(
            PreviewVideoGalleryActionListener(

                1,
                this@PreviewVideoGalleryFragment
            )
        )
        logEvent("PlayVideo_Show")
        logScreenView("PlayVideo_View")
    }

    override fun setupListeners(view: View): Unit = with(binding) {
        // mediaId is the only non-constant argument; the player reads just the path from this
        // object.
        val media = Media(
            1,
            1,
            "",
            1,
            "",
            "",
            mediaId,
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
        // prepare follows setMediaItem, so buffering starts for this item before playback is
        // requested.
        player?.prepare()
        player?.playWhenReady = true
        a.i1(this@PreviewVideoGalleryFragment)

    }

    companion object {
        /**
         * A compile-time constant, readable as PreviewVideoGalleryFragment.sourceIndex without an
         * instance.
         */
        const val sourceIndex = 0
    }
}
