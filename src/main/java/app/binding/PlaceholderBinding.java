package app.binding;

import android.view.View;

/**
 * The root may be any View type, unlike the ConstraintLayout roots elsewhere.
 */
public final class PlaceholderBinding implements d.a0.a {

    public final View rootView;

    public PlaceholderBinding(
            View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View b() {
        return rootView;
    }

}
