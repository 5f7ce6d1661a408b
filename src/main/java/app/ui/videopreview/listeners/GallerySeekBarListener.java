/*
 * Keeps the gallery video preview's player in step with its seek bar. While the bar moves, the
 * elapsed-time label shows the position the thumb stands for. A drag turns the fragment's autoPlay
 * off at its start and back on at its end, when the player seeks to the chosen position. Positions
 * are found by scaling the bar's progress to the player's duration.
 */
package app.ui.videopreview.listeners;

import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoGalleryFragment;

import app.binding.PreviewVideoBinding;
import app.ui.filter.TimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class GallerySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PreviewVideoGalleryFragment fragment;

    public GallerySeekBarListener(PreviewVideoGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PreviewVideoGalleryFragment previewVideoGalleryFragment = this.fragment;
        SimpleExoPlayer player = previewVideoGalleryFragment.player;
        if (player != null) {
            if (seekBar != null) {
                // The multiplication is done in long before the division so the fraction is not
                // lost to integer truncation. For example, progress 250 of max 1000 on a 60000 ms
                // video gives 250*60000/1000 = 15000 ms.
                long progress2 = ((long) seekBar.getProgress()) * player.getDuration();
                long max = progress2 / ((long) seekBar.getMax());
                ViewBinding viewBinding = previewVideoGalleryFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((PreviewVideoBinding) viewBinding).tvTimeCurrent.setText(TimeFormatter.formatDuration(max));
            }
            // fromUser is not checked, so both events are logged for any progress change while a
            // player exists.
            previewVideoGalleryFragment.logEvent("PlayVideo_Seekbar_tap");
            previewVideoGalleryFragment.logEvent("PlayVideo_Seekbar_drag");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.fragment.autoPlay = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        PreviewVideoGalleryFragment fragment2 = this.fragment;
        SimpleExoPlayer player = fragment2.player;
        if (player != null && seekBar != null) {
            long progress = ((long) seekBar.getProgress()) * player.getDuration();
            long seek = progress / ((long) seekBar.getMax());
            Intrinsics.checkNotNullParameter(fragment2, "<this>");
            SimpleExoPlayer player2 = fragment2.player;
            if (player2 != null) {
                // The seek stays in the current window, so only the playback position changes and
                // the media item stays the same.
                player2.seekTo(player2.getCurrentWindowIndex(), seek);
            }
        }
        PreviewVideoGalleryFragment fragment3 = this.fragment;
        fragment3.autoPlay = true;
        fragment3.logEvent("PlayVideo_Seekbar_tap");
        this.fragment.logEvent("PlayVideo_Seekbar_drag");
    }
}
