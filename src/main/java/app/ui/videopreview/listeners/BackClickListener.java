/*
 * Handles the back tap on the video preview screen. It logs the tap event, then asks the
 * Navigation component controller that hosts the fragment to move up one destination.
 */
package app.ui.videopreview.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.velmelix.igallery.ui.presentation.common.BaseFragment;
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final PreviewVideoFragment fragment;

    public BackClickListener(PreviewVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        BaseFragment baseFragment = this.fragment;
        int str = PreviewVideoFragment.CONSTANT;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        // The event is logged before navigating, so it is recorded even if finding the controller
        // throws because the fragment is not inside a NavHostFragment.
        baseFragment.logEvent("PlayVideo_Back_tap");
        Intrinsics.checkNotNullParameter(baseFragment, "$this$findNavController");
        NavController findNavController = NavHostFragment.findNavController(baseFragment);
        Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.navigateUp();
    }
}
