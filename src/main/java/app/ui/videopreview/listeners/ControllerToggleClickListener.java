/*
 * Shows or hides the playback overlay of the video preview when the screen is tapped. The current
 * visibility of groupController decides the direction: when it is GONE, groupController, toolbar
 * and btnPlayPause all fade in, and otherwise all three fade out. Each view is read again from the
 * fragment's binding, which must be non-null and a PreviewVideoBinding, so the listener only works
 * while that binding is set.
 */
package app.ui.videopreview.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velmelix.igallery.ui.presentation.common.BaseFragment;
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoFragment;

import app.binding.PreviewVideoBinding;
import app.ui.filter.ViewEffects;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerToggleClickListener implements View.OnClickListener {
    public final PreviewVideoFragment fragment;

    public ControllerToggleClickListener(PreviewVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        BaseFragment baseFragment = this.fragment;
        int str = PreviewVideoFragment.CONSTANT;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        ViewBinding viewBinding = baseFragment.binding;
        // checkNotNull throws if the binding is null, so a tap is only handled while the fragment
        // holds a binding.
        Intrinsics.checkNotNull(viewBinding);
        // Only groupController's state is tested, and toolbar and btnPlayPause are faded in the
        // same direction whatever their own visibility. A view that is INVISIBLE rather than GONE
        // counts as shown and takes the fade-out branch.
        if (((PreviewVideoBinding) viewBinding).groupController.getVisibility() == View.GONE) {
            ViewBinding viewBinding2 = baseFragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ConstraintLayout constraintLayout = ((PreviewVideoBinding) viewBinding2).groupController;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.groupController");
            ViewEffects.fadeIn(constraintLayout);
            ViewBinding viewBinding3 = baseFragment.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ConstraintLayout constraintLayout2 = ((PreviewVideoBinding) viewBinding3).toolbar;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.toolbar");
            ViewEffects.fadeIn(constraintLayout2);
            ViewBinding viewBinding4 = baseFragment.binding;
            Intrinsics.checkNotNull(viewBinding4);
            ImageView imageView = ((PreviewVideoBinding) viewBinding4).btnPlayPause;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnPlayPause");
            ViewEffects.fadeIn(imageView);
            // Returning here keeps the fade-out steps below from reversing the fade-in that was
            // just started.
            return;
        }
        ViewBinding viewBinding5 = baseFragment.binding;
        Intrinsics.checkNotNull(viewBinding5);
        ConstraintLayout constraintLayout3 = ((PreviewVideoBinding) viewBinding5).groupController;
        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.groupController");
        ViewEffects.fadeOut(constraintLayout3);
        ViewBinding viewBinding6 = baseFragment.binding;
        Intrinsics.checkNotNull(viewBinding6);
        ConstraintLayout constraintLayout4 = ((PreviewVideoBinding) viewBinding6).toolbar;
        Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.toolbar");
        ViewEffects.fadeOut(constraintLayout4);
        ViewBinding viewBinding7 = baseFragment.binding;
        Intrinsics.checkNotNull(viewBinding7);
        ImageView imageView2 = ((PreviewVideoBinding) viewBinding7).btnPlayPause;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.btnPlayPause");
        ViewEffects.fadeOut(imageView2);
    }
}
