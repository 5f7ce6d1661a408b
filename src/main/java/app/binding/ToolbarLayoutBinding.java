/*
 * Exposes the layout_bottom_bar_delete tree: a LinearLayout root and four TextViews, with the root
 * reachable both as rootView and as view. inflate inflates detached, attaches when asked and calls
 * bind. bind resolves btnDelete, btnMove, btnRestore and btnShare in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.iphoto.photoios.iphonegallery.R;

/**
 * Bottom bar of the recently-deleted screen (layout_bottom_bar_delete.xml), included there as
 * includedBottomBar. Its root carries the id view, so it is passed twice.
 */
public final class ToolbarLayoutBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * The four btn fields are TextViews, so only TextView methods apply without a cast.
     */
    public final TextView btnDelete;

    public final TextView btnMove;

    public final TextView btnRestore;

    public final TextView btnShare;

    /**
     * No lookup feeds this field; findChildViewById searches only below the root, so the root's
     * own id would never match.
     */
    public final LinearLayout view;

    /** Arguments follow the layout's view ids in alphabetical order (layout_bottom_bar_delete.xml). */
    public ToolbarLayoutBinding(
            LinearLayout rootView,
            TextView btnDelete,
            TextView btnMove,
            TextView btnRestore,
            TextView btnShare,
            LinearLayout view) {
        // Stores only; fields are guaranteed non-null just for instances built by bind.
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnMove = btnMove;
        this.btnRestore = btnRestore;
        this.btnShare = btnShare;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is left to addView below.
        View root = inflater.inflate(R.layout.layout_bottom_bar_delete, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.btnDelete;
            // Typed lookup: a non-TextView under btnDelete throws ClassCastException here.
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.btnMove;
            TextView btnMove = ViewBindings.findChildViewById(rootView, id);
            if (btnMove == null) {
                break missingId;
            }
            id = R.id.btnRestore;
            TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
            if (btnRestore == null) {
                break missingId;
            }
            id = R.id.btnShare;
            TextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }
            // Both LinearLayout casts apply to the same object, so a root of any other class fails
            // with ClassCastException.
            return new ToolbarLayoutBinding((LinearLayout) rootView, btnDelete, btnMove, btnRestore, btnShare, (LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
