/*
 * Binds the layout_loading_edit layout, whose ConstraintLayout root is also exposed as
 * clLoadingEdit, together with an ImageView and a TextView. inflate inflates detached, attaches on
 * request and calls bind. ScreenMainBinding.bind also calls bind directly on its includeLoading
 * view, so this class serves both a standalone tree and an included one.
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

public final class ItemIconTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Same object as rootView when built by bind, because a child lookup never finds the root by
     * its own id.
     */
    public final ConstraintLayout clLoadingEdit;

    public final ImageView ivIconEdit;

    public final TextView tvNoEdit;

    /** Arguments follow the layout's view ids in alphabetical order (layout_loading_edit.xml). */
    public ItemIconTextBinding(
            ConstraintLayout rootView,
            ConstraintLayout clLoadingEdit,
            ImageView ivIconEdit,
            TextView tvNoEdit) {
        this.rootView = rootView;
        this.clLoadingEdit = clLoadingEdit;
        this.ivIconEdit = ivIconEdit;
        this.tvNoEdit = tvNoEdit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attaching happens below.
        View root = inflater.inflate(R.layout.layout_loading_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIconTextBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.ivIconEdit;
            ImageView ivIconEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivIconEdit == null) {
                break missingId;
            }
            id = R.id.tvNoEdit;
            TextView tvNoEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvNoEdit == null) {
                break missingId;
            }
            // The single root cast feeds both the root and clLoadingEdit parameters, so the root
            // must be a ConstraintLayout.
            return new ItemIconTextBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivIconEdit, tvNoEdit);
        }
        // id names the lookup that failed, with ivIconEdit checked before tvNoEdit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
