package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

public final class ItemPhotoViewBinding implements d.a0.a {

    public final ConstraintLayout rootView;

    public final PhotoView image;

    public final ImageView iv_error;

    /**
     * The parameter order differs from the field order: iv_error comes before image.
     */
    public ItemPhotoViewBinding(
            ConstraintLayout rootView,
            ImageView iv_error,
            PhotoView image) {
        this.rootView = rootView;
        this.image = image;
        this.iv_error = iv_error;
    }

    @Override
    public View b() {
        return rootView;
    }

}
