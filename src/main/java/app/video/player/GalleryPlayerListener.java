/*
 * Keeps a PreviewVideoGalleryFragment's play/pause icon in step with ExoPlayer and logs playback
 * errors under the tag "zzz".
 */
package app.video.player;

import android.util.Log;
import android.widget.ImageView;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoGalleryFragment;

import app.binding.PreviewVideoBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Player listener for PreviewVideoGalleryFragment. Only onIsPlayingChanged and onPlayerError do
 * their own work; each other callback keeps Player.Listener's default.
 */
public final class GalleryPlayerListener implements Player.Listener {
    public final PreviewVideoGalleryFragment fragment;

    public GalleryPlayerListener(PreviewVideoGalleryFragment previewVideoGalleryFragment) {
        this.fragment = previewVideoGalleryFragment;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // The binding must be non-null when the callback arrives or the check throws; it is read
        // here only to reach the button.
        PreviewVideoBinding binding = (PreviewVideoBinding) this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        ImageView btnPlayPause = binding.btnPlayPause;
        // post queues the icon change to run on the UI thread instead of setting it here.
        btnPlayPause.post(new GalleryPlayIconUpdater(isPlaying, this.fragment));
    }

    @Override
    public void onPlayerError(PlaybackException exoPlaybackException) {
        Intrinsics.checkNotNullParameter(exoPlaybackException, "error");
        // A null message logs as "onLoadError: null"; nothing else reacts to the error here.
        Log.d("zzz", Intrinsics.stringPlus("onLoadError: ", exoPlaybackException.getMessage()));
    }
}
