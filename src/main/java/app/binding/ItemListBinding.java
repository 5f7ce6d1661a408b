/*
 * Binds the item_category_month layout: a RelativeLayout root, a RecyclerView under
 * rvChildrenMonth and a TextView under tvDateTime. It has the same shape as ItemGridBinding,
 * differing only in the layout inflated and the RecyclerView's id.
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

public final class ItemListBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final RecyclerView rvChildrenMonth;

    public final TextView tvDateTime;

    /** Arguments follow the layout's view ids in alphabetical order (item_category_month.xml). */
    public ItemListBinding(
            RelativeLayout rootView,
            RecyclerView rvChildrenMonth,
            TextView tvDateTime) {
        this.rootView = rootView;
        this.rvChildrenMonth = rvChildrenMonth;
        this.tvDateTime = tvDateTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For a RecyclerView row, pass the parent with attachToParent false. RecyclerView attaches
     * item views itself, and the parent is only needed for LayoutParams.
     */
    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the returned view is the item root, not
        // parent.
        View root = inflater.inflate(R.layout.item_category_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // The first null lookup breaks to the throw below. Success returns from inside, so the
        // constructor never sees a null.
        missingId: {
            id = R.id.rvChildrenMonth;
            RecyclerView rvChildrenMonth = ViewBindings.findChildViewById(rootView, id);
            if (rvChildrenMonth == null) {
                break missingId;
            }
            id = R.id.tvDateTime;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }
            return new ItemListBinding((RelativeLayout) rootView, rvChildrenMonth, tvDateTime);
        }
        // Builds the message from the failed id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
