/*
 * A Runnable that PreviewPlayerListener posts on each playing change; it shows the pause icon on
 * the fragment's button when playing and the play icon otherwise, matching GalleryPlayIconUpdater
 * but for PreviewVideoFragment.
 */
package app.video.player;

import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoFragment;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import app.binding.PreviewVideoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PlayIconUpdater implements Runnable {
    public final boolean isPlaying;
    public final PreviewVideoFragment fragment;

    public PlayIconUpdater(boolean isPlaying, PreviewVideoFragment previewVideoFragment) {
        this.isPlaying = isPlaying;
        this.fragment = previewVideoFragment;
    }

    @Override
    public final void run() {
        boolean playing = this.isPlaying;
        PreviewVideoFragment previewVideoFragment = this.fragment;
        // Throws on a null fragment.
        Intrinsics.checkNotNullParameter(previewVideoFragment, "$this_setUpSimpleExoPlayer");
        if (playing) {
            // The binding is fetched only when run executes, so a binding cleared after posting
            // makes the check below throw.
            PreviewVideoBinding binding = (PreviewVideoBinding) previewVideoFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.btnPlayPause.setImageResource(R.drawable.ic_pause);
        } else {
            PreviewVideoBinding binding = (PreviewVideoBinding) previewVideoFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.btnPlayPause.setImageResource(R.drawable.ic_play);
        }
    }
}
