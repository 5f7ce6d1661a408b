/*
 * A Runnable that sets the fragment's play/pause button to the pause icon when built with
 * isPlaying true and to the play icon otherwise; GalleryPlayerListener posts one on each playing
 * change.
 */
package app.video.player;

import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoGalleryFragment;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import app.binding.PreviewVideoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryPlayIconUpdater implements Runnable {
    public final boolean isPlaying;
    public final PreviewVideoGalleryFragment fragment;

    public GalleryPlayIconUpdater(boolean isPlaying, PreviewVideoGalleryFragment previewVideoGalleryFragment) {
        this.isPlaying = isPlaying;
        this.fragment = previewVideoGalleryFragment;
    }

    @Override
    public final void run() {
        boolean playing = this.isPlaying;
        PreviewVideoGalleryFragment previewVideoGalleryFragment = this.fragment;
        // Throws if the fragment is null.
        Intrinsics.checkNotNullParameter(previewVideoGalleryFragment, "$this_setUpSimpleExoPlayer");
        if (playing) {
            // The binding is read when run executes, not when it was posted, so if it has become
            // null in between, the check below throws.
            PreviewVideoBinding binding = (PreviewVideoBinding) previewVideoGalleryFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.btnPlayPause.setImageResource(R.drawable.ic_pause);
        } else {
            PreviewVideoBinding binding = (PreviewVideoBinding) previewVideoGalleryFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.btnPlayPause.setImageResource(R.drawable.ic_play);
        }
    }
}
