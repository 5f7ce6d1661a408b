/*
 * Binds the layout_loading layout: a ConstraintLayout root, reused as clLoading, with one
 * ImageView and two TextViews. inflate produces a detached tree, attaches it when attachToParent
 * is true and passes it to bind. bind resolves ivIcon, tvNo and tvSetapp in that order and throws
 * a NullPointerException for the first that is absent.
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

public final class ItemIconTitleBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * bind passes rootView here as well, so clLoading and rootView are the same view; no separate
     * lookup is made for it.
     */
    public final ConstraintLayout clLoading;

    public final ImageView ivIcon;

    public final TextView tvNo;

    public final TextView tvSetapp;

    /** Arguments follow the layout's view ids in alphabetical order (layout_loading.xml). */
    public ItemIconTitleBinding(
            ConstraintLayout rootView,
            ConstraintLayout clLoading,
            ImageView ivIcon,
            TextView tvNo,
            TextView tvSetapp) {
        this.rootView = rootView;
        this.clLoading = clLoading;
        this.ivIcon = ivIcon;
        this.tvNo = tvNo;
        this.tvSetapp = tvSetapp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIconTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent fails here
            // with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIconTitleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tvNo;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }
            id = R.id.tvSetapp;
            // Last lookup; a failure here still reports tvSetapp, since id was reassigned just
            // before.
            TextView tvSetapp = ViewBindings.findChildViewById(rootView, id);
            if (tvSetapp == null) {
                break missingId;
            }
            // Casting rootView to ConstraintLayout throws ClassCastException for any other root
            // type.
            return new ItemIconTitleBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivIcon, tvNo, tvSetapp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
