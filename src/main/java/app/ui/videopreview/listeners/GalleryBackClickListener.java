/*
 * Handles the back tap on the gallery video preview. It logs the same event as the other preview's
 * back button, then pops the parent fragment manager's back stack instead of using a navigation
 * controller.
 */
package app.ui.videopreview.listeners;

import android.view.View;

import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoGalleryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryBackClickListener implements View.OnClickListener {
    public final PreviewVideoGalleryFragment fragment;

    public GalleryBackClickListener(PreviewVideoGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PreviewVideoGalleryFragment previewVideoGalleryFragment = this.fragment;
        int str = PreviewVideoGalleryFragment.CONSTANT;
        Intrinsics.checkNotNullParameter(previewVideoGalleryFragment, "this$0");
        previewVideoGalleryFragment.logEvent("PlayVideo_Back_tap");
        // popBackStack only enqueues the pop, which then runs asynchronously.
        previewVideoGalleryFragment.getParentFragmentManager().popBackStack();
    }
}
