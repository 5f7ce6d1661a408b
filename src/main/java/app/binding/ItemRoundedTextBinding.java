package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for a rounded image with a title. The constructor takes two RoundedImageView arguments
 * and keeps only the first as roundedImage, so their order matters.
 */
public final class ItemRoundedTextBinding implements ViewBinding {

    public final RoundedImageView roundedImage;
    public final TextView titleText;
    public final ConstraintLayout rootView;

    public ItemRoundedTextBinding(
            ConstraintLayout rootView,
            RoundedImageView roundedImage,
            TextView titleText,
            RoundedImageView roundedImageLike
    ) {
        this.rootView = rootView;
        this.roundedImage = roundedImage;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
