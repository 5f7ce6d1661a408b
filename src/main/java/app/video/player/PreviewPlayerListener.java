/*
 * Mirrors GalleryPlayerListener for a PreviewVideoFragment: each playing-state change is posted to
 * the play/pause button as a PlayIconUpdater, and errors are logged.
 */
package app.video.player;

import android.util.Log;
import android.widget.ImageView;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoFragment;

import app.binding.PreviewVideoBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Player listener for PreviewVideoFragment. Only onIsPlayingChanged and onPlayerError have their
 * own behaviour; every other callback keeps Player.Listener's default.
 */
public final class PreviewPlayerListener implements Player.Listener {
    public final PreviewVideoFragment fragment;

    public PreviewPlayerListener(PreviewVideoFragment previewVideoFragment) {
        this.fragment = previewVideoFragment;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Throws if the fragment's binding is null when the player reports a change.
        PreviewVideoBinding binding = (PreviewVideoBinding) this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        ImageView btnPlayPause = binding.btnPlayPause;
        // Posting defers the icon change to the UI thread, and PlayIconUpdater reads the binding
        // again at that time.
        btnPlayPause.post(new PlayIconUpdater(isPlaying, this.fragment));
    }

    @Override
    public void onPlayerError(PlaybackException exoPlaybackException) {
        Intrinsics.checkNotNullParameter(exoPlaybackException, "error");
        // Logged at debug level under "zzz"; a null message prints as "onLoadError: null", and
        // playback is not retried here.
        Log.d("zzz", Intrinsics.stringPlus("onLoadError: ", exoPlaybackException.getMessage()));
    }
}
