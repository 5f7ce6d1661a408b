package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a titled RecyclerView under a RelativeLayout root. Fields are final and set once,
 * with no null checks on the arguments.
 */
public final class ItemListBinding implements ViewBinding {

    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final RelativeLayout rootView;

    public ItemListBinding(RelativeLayout rootView, RecyclerView recyclerView, TextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
