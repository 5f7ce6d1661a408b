/*
 * Binds the item_parent layout, whose root must be a LinearLayout, holding a RecyclerView under
 * rvChildren and TextViewMedium views under tvDate, tvDeselect and tvSelect. inflate builds the
 * tree, and bind checks the four ids in order. It constructs the binding only if all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.common.text.TextViewMedium;
import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ItemSectionBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final RecyclerView rvChildren;

    public final TextViewMedium tvDate;

    /**
     * tvDeselect and tvSelect are separate views with the same type. Each gets its own lookup, and
     * a swap in the constructor call would compile unnoticed.
     */
    public final TextViewMedium tvDeselect;

    public final TextViewMedium tvSelect;

    /** Arguments follow the layout's view ids in alphabetical order (item_parent.xml). */
    public ItemSectionBinding(
            LinearLayout rootView,
            RecyclerView rvChildren,
            TextViewMedium tvDate,
            TextViewMedium tvDeselect,
            TextViewMedium tvSelect) {
        this.rootView = rootView;
        this.rvChildren = rvChildren;
        this.tvDate = tvDate;
        this.tvDeselect = tvDeselect;
        this.tvSelect = tvSelect;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent.addView runs, so parent must be non-null then. Otherwise
     * it only supplies LayoutParams.
     */
    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // Each null breaks to the throw; only a full set reaches the constructor.
        missingId: {
            id = R.id.rvChildren;
            RecyclerView rvChildren = ViewBindings.findChildViewById(rootView, id);
            if (rvChildren == null) {
                break missingId;
            }
            id = R.id.tvDate;
            TextViewMedium tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tvDeselect;
            TextViewMedium tvDeselect = ViewBindings.findChildViewById(rootView, id);
            if (tvDeselect == null) {
                break missingId;
            }
            id = R.id.tvSelect;
            TextViewMedium tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if item_parent's root is not a LinearLayout,
            // unlike the ConstraintLayout and RelativeLayout roots of the other item bindings.
            return new ItemSectionBinding((LinearLayout) rootView, rvChildren, tvDate, tvDeselect, tvSelect);
        }
        // getResourceName gives the failed id's package:type/entry form, e.g. one ending in
        // id/rvChildren for a tree with none of these views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
