/*
 * Click handler bound to one JalroNexFragment. It has the same structure as the album guide
 * listeners but acts on the unlock guide and uses its own preference key.
 */
package app.jalronex;

import android.view.View;

import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragment;

import app.gallery.util.GalleryHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Hides the unlock guide through hideJalroNexGuide3 and stores isGuideUnlock = true in
 * preferences.
 */
public final class UnlockGuideClickListener implements View.OnClickListener {

    @NotNull
    public final JalroNexFragment fragment;

    public UnlockGuideClickListener(@NotNull JalroNexFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        JalroNexFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "$this_initListener");
        GalleryHelpersKt.hideJalroNexGuide3(fragment);
        // commit() blocks until the preference is written, and the returned success flag is
        // discarded. isGuideAlbum is left unchanged.
        fragment.prefManager.editor.putBoolean("isGuideUnlock", true).commit();
    }
}
