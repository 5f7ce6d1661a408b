package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemIconTextBinding implements d.a0.a {

    public final ConstraintLayout rootView;

    public final ConstraintLayout lrps;

    public final ImageView icon;

    /**
     * lrps is a second ConstraintLayout passed separately from rootView; both share a type, so
     * order matters.
     */
    public ItemIconTextBinding(
            ConstraintLayout rootView,
            ConstraintLayout lrps,
            ImageView icon,
            TextView titleText) {
        this.rootView = rootView;
        this.lrps = lrps;
        this.icon = icon;
    }

    @Override
    public View b() {
        return rootView;
    }
}
