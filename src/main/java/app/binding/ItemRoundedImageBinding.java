/*
 * Binds the item_year layout: a ConstraintLayout root holding two RoundedImageViews and a
 * TextView. inflate inflates detached, attaches on request and calls bind. bind resolves imvItem,
 * tvDateTime and viewParent in order and throws a NullPointerException naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ItemRoundedImageBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RoundedImageView imvItem;

    public final TextView tvDateTime;

    /**
     * A second RoundedImageView, found under its own id; bind requires both to exist.
     */
    public final RoundedImageView viewParent;

    /** Arguments follow the layout's view ids in alphabetical order (item_year.xml). */
    public ItemRoundedImageBinding(
            ConstraintLayout rootView,
            RoundedImageView imvItem,
            TextView tvDateTime,
            RoundedImageView viewParent) {
        // No null checks; fields are guaranteed non-null only when the instance comes from bind.
        this.rootView = rootView;
        this.imvItem = imvItem;
        this.tvDateTime = tvDateTime;
        this.viewParent = viewParent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoundedImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoundedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_year, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoundedImageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.imvItem;
            // Assigning the lookup to RoundedImageView throws ClassCastException if the layout
            // holds a different class under imvItem.
            RoundedImageView imvItem = ViewBindings.findChildViewById(rootView, id);
            if (imvItem == null) {
                break missingId;
            }
            id = R.id.tvDateTime;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }
            id = R.id.viewParent;
            RoundedImageView viewParent = ViewBindings.findChildViewById(rootView, id);
            if (viewParent == null) {
                break missingId;
            }
            // imvItem and viewParent share a type, so swapping them here would compile and
            // silently cross the fields; the order must match the constructor.
            return new ItemRoundedImageBinding((ConstraintLayout) rootView, imvItem, tvDateTime, viewParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
