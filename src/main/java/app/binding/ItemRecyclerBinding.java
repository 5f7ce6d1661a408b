/*
 * Pairs a ConstraintLayout root with a RecyclerView behind the ViewBinding interface. There is no
 * inflate or bind, so callers construct it from views they already hold, and nothing checks them
 * for null.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemRecyclerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView rv_folder;

    public ItemRecyclerBinding(
            ConstraintLayout rootView,
            RecyclerView rv_folder) {
        this.rootView = rootView;
        this.rv_folder = rv_folder;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
