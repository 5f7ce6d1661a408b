package app.video.player;

import android.util.Log;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoFragment;

import app.binding.PreviewVideoBinding;

import e.g.b.b.c2.n0;
import e.g.b.b.d1;
import e.g.b.b.e2.l_2;
import e.g.b.b.f1;
import e.g.b.b.g1;
import e.g.b.b.r1;
import e.g.b.b.v0;

import i.r.b.Intrinsics;

import java.util.List;

/**
 * Player listener for PreviewVideoFragment. Only X and t have their own behaviour; every other
 * callback passes its arguments, with this listener first, to the like-named call on f1.
 */
public final class PreviewPlayerListener implements g1.a {
    public final PreviewVideoFragment fragment;

    public PreviewPlayerListener(PreviewVideoFragment previewVideoFragment) {
        this.fragment = previewVideoFragment;
    }

    @Override
    public void B(r1 data, int code) {
        f1.s(this, data, code);
    }

    @Override
    public void E(int code) {
        f1.j(this, code);
    }

    @Override
    public void F(boolean flag, int code) {
        f1.h(this, flag, code);
    }

    @Override
    public void I(n0 data, l_2 extra) {
        f1.u(this, data, extra);
    }

    @Override
    public void M(boolean flag) {
        f1.q(this, flag);
    }

    @Override
    public void N(d1 data) {
        f1.i(this, data);
    }

    @Override
    public void P(g1 player, g1.b data) {
        f1.a(this, player, data);
    }

    @Override
    public void Q(boolean flag) {
        f1.b(this, flag);
    }

    @Override
    public void U(boolean flag) {
        f1.c(this, flag);
    }

    /**
     * The icon change is posted to the button, not applied here. Posted runnables run in order, so
     * the icon ends at the latest isPlaying value. The binding is read here and again when
     * PlayIconUpdater runs.
     */
    @Override
    public void X(boolean isPlaying) {
        PreviewVideoBinding binding = (PreviewVideoBinding) this.fragment.binding;
        Intrinsics.c(binding);
        ImageView btnPlayPause = binding.btnPlayPause;
        btnPlayPause.post(new PlayIconUpdater(isPlaying, this.fragment));
    }

    @Override
    public void c() {
        f1.p(this);
    }

    @Override
    public void e(int code) {
        f1.k(this, code);
    }

    @Override
    public void g(boolean flag, int code) {
        f1.m(this, flag, code);
    }

    @Override
    public void o(boolean flag) {
        f1.f(this, flag);
    }

    @Override
    public void p(int code) {
        f1.n(this, code);
    }

    @Override
    public void q(List list) {
        f1.r(this, list);
    }

    @Override
    public void r(r1 data, Object extra, int code) {
        f1.t(this, data, extra, code);
    }

    @Override
    public void s(int code) {
        f1.o(this, code);
    }

    /**
     * Errors are only logged at debug level under tag "zzz"; neither playback nor the UI changes
     * here.
     */
    @Override
    public void t(ExoPlaybackException exoPlaybackException) {
        Intrinsics.f(exoPlaybackException, "error");
        Log.d("zzz", Intrinsics.m("onLoadError: ", exoPlaybackException.getMessage()));
    }

    @Override
    public void u(boolean flag) {
        f1.d(this, flag);
    }

    @Override
    public void v(v0 data, int code) {
        f1.g(this, data, code);
    }
}
