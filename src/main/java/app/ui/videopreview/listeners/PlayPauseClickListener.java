/*
 * Toggles playback of the video preview on tap. A playing player is paused through the shared
 * helper, and any other state starts playback through it. If there is no player, the tap does
 * nothing.
 */
package app.ui.videopreview.listeners;

import android.view.View;

import com.google.android.exoplayer2.BasePlayer;
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoFragment;

import app.gallery.util.GalleryHelpersKt;

import kotlin.jvm.internal.Intrinsics;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final PreviewVideoFragment fragment;

    public PlayPauseClickListener(PreviewVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PreviewVideoFragment this_$this$initActionPlayPause = this.fragment;
        Intrinsics.checkNotNullParameter(this_$this$initActionPlayPause, "$this_initActionPlayPause");
        Intrinsics.checkNotNullParameter(this_$this$initActionPlayPause, "<this>");
        BasePlayer player = this_$this$initActionPlayPause.player;
        if (player != null) {
            // ExoPlayer reports isPlaying as false while buffering or paused, so a tap in either
            // state calls playVideo.
            if (player.isPlaying()) {
                GalleryHelpersKt.pauseVideo(this_$this$initActionPlayPause);
            } else {
                GalleryHelpersKt.playVideo(this_$this$initActionPlayPause);
            }
        }
    }
}
