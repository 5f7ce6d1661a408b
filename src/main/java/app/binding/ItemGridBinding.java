package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a titled RecyclerView under a RelativeLayout root. It has the same shape as
 * ItemListBinding but is a distinct type, so one cannot stand in for the other.
 */
public final class ItemGridBinding implements ViewBinding {

    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final RelativeLayout rootView;

    public ItemGridBinding(RelativeLayout rootView, RecyclerView recyclerView, TextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
