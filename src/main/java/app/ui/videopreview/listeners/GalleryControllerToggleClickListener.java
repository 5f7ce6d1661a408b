/*
 * Toggles the playback overlay of the gallery video preview by the same rule as the other preview
 * screen. If groupController is GONE, it fades in groupController, toolbar and btnPlayPause, and
 * otherwise it fades all three out. The binding is read through the gallery fragment's
 * BaseFragment side and cast to PreviewVideoBinding, so this fragment's binding has to be of that
 * same type.
 */
package app.ui.videopreview.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velmelix.igallery.ui.presentation.common.BaseFragment;
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoGalleryFragment;

import app.binding.PreviewVideoBinding;
import app.ui.filter.ViewEffects;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryControllerToggleClickListener implements View.OnClickListener {
    public final PreviewVideoGalleryFragment fragment;

    public GalleryControllerToggleClickListener(PreviewVideoGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        BaseFragment baseFragment = this.fragment;
        int str = PreviewVideoGalleryFragment.CONSTANT;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        ViewBinding viewBinding = baseFragment.binding;
        // checkNotNull throws when the binding is null, so taps are handled only while the
        // fragment's binding is set.
        Intrinsics.checkNotNull(viewBinding);
        // Only groupController decides the branch, and the toolbar and play button simply follow
        // it whatever their own state. INVISIBLE counts as not GONE and so leads to a fade-out.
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
            // Without this return, the fade-out code below would run straight after the fade-in.
            return;
        }
        // The fade-out handles the views in the same order as the fade-in: groupController, then
        // toolbar, then btnPlayPause.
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
