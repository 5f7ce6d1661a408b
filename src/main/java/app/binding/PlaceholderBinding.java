/*
 * Wraps any single View as a ViewBinding with no inflation or lookup; getRoot returns exactly the
 * view given to the constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

public final class PlaceholderBinding implements ViewBinding {

    public final View rootView;

    public PlaceholderBinding(
            View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
