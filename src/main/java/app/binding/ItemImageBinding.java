package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root layout and iv_folder, both stored as passed in.
 */
public final class ItemImageBinding implements d.a0.a {

    public final ConstraintLayout rootView;

    public final ImageView iv_folder;

    public ItemImageBinding(
            ConstraintLayout rootView,
            ImageView iv_folder) {
        this.rootView = rootView;
        this.iv_folder = iv_folder;
    }

    @Override
    public View b() {
        return rootView;
    }

}
