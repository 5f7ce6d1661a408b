package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemPanelBinding implements d.a0.a {

    public final ConstraintLayout rootView;

    public final ConstraintLayout panel;

    public final ImageView stickerview;

    /**
     * panel comes from linearLayout and stickerview from imageView; the two TextView parameters
     * share a type.
     */
    public ItemPanelBinding(
            ConstraintLayout rootView,
                                  ConstraintLayout linearLayout,
                                  ImageView imageView,
                                  TextView textView,
                                  TextView textView2) {
        this.rootView = rootView;
        this.panel = linearLayout;
        this.stickerview = imageView;
    }

    @Override
    public View b() {
        return rootView;
    }

}
