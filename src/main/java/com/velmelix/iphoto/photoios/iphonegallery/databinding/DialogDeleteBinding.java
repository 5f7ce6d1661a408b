/*
 * Binds the delete confirmation layout's Cancel and Delete text views. inflate makes the view
 * tree, adds it to parent only on request, and hands the root to bind, which finds both views or
 * throws. getRoot returns the LinearLayout used as the dialog's content.
 */
package com.velmelix.iphoto.photoios.iphonegallery.databinding;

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
 * View binding for R.layout.dialog_delete: Cancel / Delete.
 */
public final class DialogDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnDelete;

    /**
     * Private, so a binding exists only after bind has found both views.
     */
    private DialogDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnDelete) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, so layout params from the root element go unused until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while the root stays detached; if attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            // Cancel is looked up first, so when both are absent the error names btnCancel.
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnDelete;
            // A view of another class under this id fails here with a ClassCastException.
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }
            // The root element of the layout must be a LinearLayout for this cast.
            return new DialogDeleteBinding((LinearLayout) rootView, btnCancel, btnDelete);
        }
        // Only reached through a break; the resource name in package:type/entry form is put into
        // the NullPointerException's message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
