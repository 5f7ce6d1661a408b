package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelix.common.text.TextViewMedium;

/**
 * Binding for a rounded image with two texts. primaryText and secondaryText share a type, so
 * swapping those arguments compiles but shows each text in the other's view.
 */
public final class ItemRoundedBinding implements ViewBinding {

    public final RoundedImageView roundedImage;
    public final TextViewMedium primaryText;
    public final TextViewMedium secondaryText;
    public final ConstraintLayout rootView;

    public ItemRoundedBinding(
            ConstraintLayout rootView,
            RoundedImageView roundedImage,
            TextViewMedium primaryText,
            TextViewMedium secondaryText
    ) {
        this.rootView = rootView;
        this.roundedImage = roundedImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
