package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of an input dialog, with a ConstraintLayout as root.
 */
public final class DialogInputBinding implements d.a0.a {

    public final ConstraintLayout rootView;

    public final EditText titleEditText;

    public final TextView titleText;

    public final TextView subtitleText;

    public final View antiqueWhitePlaceholderView;

    /**
     * The three TextView parameters share a type, so swapped arguments still compile; titleText
     * and subtitleText come from the first two.
     */
    public DialogInputBinding(
            ConstraintLayout rootView,
            EditText titleEditText,
            TextView titleText,
            TextView subtitleText,
            TextView labelText,
                                    View antiqueWhitePlaceholderView) {
        this.rootView = rootView;
        this.titleEditText = titleEditText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.antiqueWhitePlaceholderView = antiqueWhitePlaceholderView;
    }

    @Override
    public View b() {
        return rootView;
    }

}
