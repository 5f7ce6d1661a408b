package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with an icon and an inner container. container and rootView are both RelativeLayouts, so
 * passing them in swapped order still compiles.
 */
public final class ItemSimpleBinding implements ViewBinding {

    public final ImageView iconImage;
    public final RelativeLayout container;
    public final RelativeLayout rootView;

    public ItemSimpleBinding(RelativeLayout rootView, ImageView iconImage, RelativeLayout container) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
