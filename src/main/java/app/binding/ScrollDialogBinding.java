/*
 * Groups a ScrollView root with a Button and two TextViews behind ViewBinding; callers build it
 * directly, as there is no inflate or bind.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ScrollDialogBinding implements ViewBinding {

    public final ScrollView root;

    public final Button btOk;

    public final TextView titleText;

    public final TextView messageText;

    public ScrollDialogBinding(
            ScrollView root,
                             Button okButton,
                             LinearLayout header,
                             TextView headerText,
                             TextView text,
                             RelativeLayout scrollView,
                             TextView textConfirmation) {
        // btOk comes from okButton, titleText from headerText and messageText from text; getRoot
        // returns root.
        this.root = root;
        this.btOk = okButton;
        this.titleText = headerText;
        this.messageText = text;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
