package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRoundedImageBinding implements d.a0.a {

    public final ConstraintLayout rootView;

    public final RoundedImageView riv_image;

    public final TextView tv_path;

    /**
     * riv_image is filled from the second argument, icon, not from rivImage; both share a type, so
     * swapping them compiles.
     */
    public ItemRoundedImageBinding(
            ConstraintLayout rootView,
            RoundedImageView icon,
            TextView tv_path,
            RoundedImageView rivImage) {
        this.rootView = rootView;
        this.riv_image = icon;
        this.tv_path = tv_path;
    }

    @Override
    public View b() {
        return rootView;
    }

}
