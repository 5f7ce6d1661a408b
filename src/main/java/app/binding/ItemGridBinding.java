/*
 * Binds the item_category_day layout: a RelativeLayout root holding a RecyclerView under
 * rvChildrenDay and a TextView under tvDateTime. inflate produces the tree, and bind looks up both
 * ids, throwing with the missing id's resource name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ItemGridBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final RecyclerView rvChildrenDay;

    public final TextView tvDateTime;

    /** Arguments follow the layout's view ids in alphabetical order (item_category_day.xml). */
    public ItemGridBinding(
            RelativeLayout rootView,
            RecyclerView rvChildrenDay,
            TextView tvDateTime) {
        this.rootView = rootView;
        this.rvChildrenDay = rvChildrenDay;
        this.tvDateTime = tvDateTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For a RecyclerView item, pass the parent with attachToParent false. The parent supplies
     * LayoutParams, and RecyclerView adds the view itself.
     */
    @NonNull
    public static ItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_category_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // Two lookups in order; a tree with neither fails on rvChildrenDay because it is checked
        // first.
        missingId: {
            id = R.id.rvChildrenDay;
            RecyclerView rvChildrenDay = ViewBindings.findChildViewById(rootView, id);
            if (rvChildrenDay == null) {
                break missingId;
            }
            id = R.id.tvDateTime;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }
            // Casting the root to RelativeLayout throws ClassCastException if the layout root is
            // another class.
            return new ItemGridBinding((RelativeLayout) rootView, rvChildrenDay, tvDateTime);
        }
        // getResourceName gives the package:type/entry name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
