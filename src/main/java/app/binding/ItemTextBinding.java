package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for a row of a rounded image and a name text under a ConstraintLayout root. Fields are
 * set once and never checked for null.
 */
public final class ItemTextBinding implements ViewBinding {

    public final RoundedImageView roundedImage;
    public final TextView nameText;
    public final ConstraintLayout rootView;

    public ItemTextBinding(
            ConstraintLayout rootView,
            RoundedImageView roundedImage,
            TextView nameText
    ) {
        this.rootView = rootView;
        this.roundedImage = roundedImage;
        this.nameText = nameText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
