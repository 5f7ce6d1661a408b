/*
 * Links the video preview's seek bar to its player. Each progress change converts the thumb
 * position into a time in the video and writes it to the current-time label. Releasing the thumb
 * seeks the player to that time.
 */
package app.ui.videopreview.listeners;

import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoFragment;

import app.binding.PreviewVideoBinding;
import app.ui.filter.TimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PreviewVideoFragment fragment;

    public SeekBarListener(PreviewVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PreviewVideoFragment previewVideoFragment = this.fragment;
        SimpleExoPlayer player = previewVideoFragment.player;
        if (player != null) {
            if (seekBar != null) {
                // The math is done in long so large durations don't overflow int. With max 1000,
                // progress 500 and a 90000 ms video, 500*90000/1000 = 45000 ms.
                long progress2 = ((long) seekBar.getProgress()) * player.getDuration();
                long max = progress2 / ((long) seekBar.getMax());
                ViewBinding viewBinding = previewVideoFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((PreviewVideoBinding) viewBinding).tvTimeCurrent.setText(TimeFormatter.formatDuration(max));
            }
            // These events are logged on every progress change while a player exists, including
            // changes the user did not make, because fromUser is ignored.
            previewVideoFragment.logEvent("PlayVideo_Seekbar_tap");
            previewVideoFragment.logEvent("PlayVideo_Seekbar_drag");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // autoPlay stays false for the whole drag and is set back to true only in
        // onStopTrackingTouch.
        this.fragment.autoPlay = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        PreviewVideoFragment fragment2 = this.fragment;
        SimpleExoPlayer player = fragment2.player;
        if (player != null && seekBar != null) {
            long progress = ((long) seekBar.getProgress()) * player.getDuration();
            long seek = progress / ((long) seekBar.getMax());
            Intrinsics.checkNotNullParameter(fragment2, "<this>");
            SimpleExoPlayer player2 = fragment2.player;
            if (player2 != null) {
                // getCurrentWindowIndex keeps the seek within the same media item, so only the
                // position moves.
                player2.seekTo(player2.getCurrentWindowIndex(), seek);
            }
        }
        PreviewVideoFragment fragment3 = this.fragment;
        // Restored even when no seek happened, so a finished drag never leaves autoPlay false.
        fragment3.autoPlay = true;
        // Both events are logged again on release, on top of those that onProgressChanged sent
        // during the drag.
        fragment3.logEvent("PlayVideo_Seekbar_tap");
        this.fragment.logEvent("PlayVideo_Seekbar_drag");
    }
}
