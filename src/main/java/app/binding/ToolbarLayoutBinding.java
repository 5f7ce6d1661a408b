package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout lrps;

    public final ImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Three TextView parameters share a type; titleText takes textview1 and subtitleText takes
     * textview3, so the order matters.
     */
    public ToolbarLayoutBinding(
            ConstraintLayout rootView,
                                 ConstraintLayout linearLayout,
                                 ImageView btnBack,
                                 Toolbar toolbar,
                                 TextView textview1,
                                 TextView textview2,
                                 TextView textview3) {
        this.rootView = rootView;
        this.lrps = linearLayout;
        this.icon = btnBack;
        this.titleText = textview1;
        this.subtitleText = textview3;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
