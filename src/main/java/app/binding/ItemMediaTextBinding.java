package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelix.common.text.TextViewRegular;

/**
 * Binding for a media cell with a caption. It exposes selectLayout, roundedImage, iconImage and
 * regularText, each final, set once in the constructor and not checked for null.
 */
public final class ItemMediaTextBinding implements ViewBinding {

    public final ConstraintLayout selectLayout;
    public final RoundedImageView roundedImage;
    public final ImageView iconImage;
    public final TextViewRegular regularText;
    public final ConstraintLayout rootView;

    public ItemMediaTextBinding(
            ConstraintLayout rootView,
            ConstraintLayout selectLayout,
            RoundedImageView roundedImage,
            ImageView iconImage,
            TextViewRegular regularText,
            ImageView extraImage
    ) {
        this.rootView = rootView;
        this.selectLayout = selectLayout;
        this.roundedImage = roundedImage;
        this.iconImage = iconImage;
        this.regularText = regularText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
