/*
 * Does the same as GuideAlbumClickListener: on any click it hides the album guide through
 * hideJalroNexGuide and stores isGuideAlbum = true for the fragment.
 */
package app.jalronex;

import android.view.View;

import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragment;

import app.gallery.util.GalleryHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GuideAlbumTapListener implements View.OnClickListener {

    @NotNull
    public final JalroNexFragment fragment;

    public GuideAlbumTapListener(@NotNull JalroNexFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        JalroNexFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "$this_initListener");
        GalleryHelpersKt.hideJalroNexGuide(fragment);
        // The preference is written with a blocking commit() on the click thread, and its boolean
        // result is not checked.
        fragment.prefManager.editor.putBoolean("isGuideAlbum", true).commit();
    }
}
