package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.NativeAdLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.velmelix.common.text.TextViewSemiBold;

/**
 * Binding for a photo item that holds a PhotoView alongside photoContainer. Its fields are the
 * root, the container, the PhotoView, two images and two frames, all final and assigned once.
 */
public final class ItemPhotoViewBinding2 implements ViewBinding {

    public final RelativeLayout photoContainer;
    public final PhotoView photoView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final ConstraintLayout rootView;

    public ItemPhotoViewBinding2(
            ConstraintLayout rootView,
            RelativeLayout photoContainer,
            PhotoView photoView,
            ImageView firstImage,
            ImageView secondImage,
            FrameLayout firstFrame,
            FrameLayout secondFrame,
            TextView labelText,
            NativeAdLayout nativeAdLayout,
            RelativeLayout firstPanel,
            RelativeLayout secondPanel,
            TextViewSemiBold titleText
    ) {
        // No argument is checked; a null PhotoView passed here stays null in photoView.
        this.rootView = rootView;
        this.photoContainer = photoContainer;
        this.photoView = photoView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
