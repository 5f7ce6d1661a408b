/*
 * Binds the item_filter layout: a RelativeLayout root holding an ImageView under imgThumbFilter
 * and a RelativeLayout under layoutThumb. inflate builds the tree, and bind checks the two ids in
 * order. The first missing one ends bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ItemSimpleBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final ImageView imgThumbFilter;

    /**
     * A RelativeLayout found below the root, distinct from rootView although both have the same
     * class.
     */
    public final RelativeLayout layoutThumb;

    /** Arguments follow the layout's view ids in alphabetical order (item_filter.xml). */
    public ItemSimpleBinding(
            RelativeLayout rootView,
            ImageView imgThumbFilter,
            RelativeLayout layoutThumb) {
        this.rootView = rootView;
        this.imgThumbFilter = imgThumbFilter;
        this.layoutThumb = layoutThumb;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is dereferenced only when attachToParent is true, so it may be null for the detached
     * case.
     */
    @NonNull
    public static ItemSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimpleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // Null from either lookup breaks out to the throw below.
        missingId: {
            id = R.id.imgThumbFilter;
            ImageView imgThumbFilter = ViewBindings.findChildViewById(rootView, id);
            if (imgThumbFilter == null) {
                break missingId;
            }
            id = R.id.layoutThumb;
            RelativeLayout layoutThumb = ViewBindings.findChildViewById(rootView, id);
            if (layoutThumb == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if item_filter's root is not a
            // RelativeLayout.
            return new ItemSimpleBinding((RelativeLayout) rootView, imgThumbFilter, layoutThumb);
        }
        // The message is built from the failed id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
