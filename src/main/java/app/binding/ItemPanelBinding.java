/*
 * Binds the layout_loading_data layout: its ConstraintLayout root, exposed a second time as
 * clLoadingData, with an ImageView and two TextViews. inflate inflates without attaching, adds to
 * the parent when asked and delegates to bind. bind resolves ivIconData, tvNoData and tvSetappData
 * in order and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ItemPanelBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Never looked up: bind hands in rootView, because findChildViewById only searches below the
     * root and would not return it.
     */
    public final ConstraintLayout clLoadingData;

    public final ImageView ivIconData;

    public final TextView tvNoData;

    public final TextView tvSetappData;

    /** Arguments follow the layout's view ids in alphabetical order (layout_loading_data.xml). */
    public ItemPanelBinding(
            ConstraintLayout rootView,
            ConstraintLayout clLoadingData,
            ImageView ivIconData,
            TextView tvNoData,
            TextView tvSetappData) {
        // Stores arguments as given; only bind ensures they are non-null.
        this.rootView = rootView;
        this.clLoadingData = clLoadingData;
        this.ivIconData = ivIconData;
        this.tvNoData = tvNoData;
        this.tvSetappData = tvSetappData;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a requested attach goes through addView below.
        View root = inflater.inflate(R.layout.layout_loading_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPanelBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.ivIconData;
            ImageView ivIconData = ViewBindings.findChildViewById(rootView, id);
            if (ivIconData == null) {
                break missingId;
            }
            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }
            id = R.id.tvSetappData;
            TextView tvSetappData = ViewBindings.findChildViewById(rootView, id);
            if (tvSetappData == null) {
                break missingId;
            }
            // rootView is cast once per parameter, so a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ItemPanelBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivIconData, tvNoData, tvSetappData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced; callers
        // catching by type must expect it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
