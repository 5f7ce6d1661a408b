/*
 * Play/pause toggle for the gallery video preview. It picks between the gallery-specific pause and
 * play helpers by whether the player is currently playing, and a missing player makes the tap a
 * no-op.
 */
package app.ui.videopreview.listeners;

import android.view.View;

import com.google.android.exoplayer2.BasePlayer;
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoGalleryFragment;

import app.gallery.util.GalleryHelpersKt;

import kotlin.jvm.internal.Intrinsics;

public final class PlayPauseGalleryClickListener implements View.OnClickListener {
    public final PreviewVideoGalleryFragment fragment;

    public PlayPauseGalleryClickListener(PreviewVideoGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PreviewVideoGalleryFragment this_$this$initActionPlayPause = this.fragment;
        Intrinsics.checkNotNullParameter(this_$this$initActionPlayPause, "$this_initActionPlayPause");
        Intrinsics.checkNotNullParameter(this_$this$initActionPlayPause, "<this>");
        BasePlayer player = this_$this$initActionPlayPause.player;
        if (player != null) {
            // isPlaying is also false while the player is buffering or has ended, so those states
            // take the play branch and call playVideoGallery.
            if (player.isPlaying()) {
                GalleryHelpersKt.pauseVideoGallery(this_$this$initActionPlayPause);
            } else {
                GalleryHelpersKt.playVideoGallery(this_$this$initActionPlayPause);
            }
        }
    }
}
