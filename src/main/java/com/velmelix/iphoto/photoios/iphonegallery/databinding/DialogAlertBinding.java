/*
 * Binds the alert dialog layout's four text views to fields. inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks each id up in turn and
 * builds the binding only when all four are found. getRoot then returns the LinearLayout root,
 * which callers use as the dialog's content.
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
 * View binding for R.layout.dialog_alert: a title, a message and Cancel / OK.
 */
public final class DialogAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView tvContentAlert;

    @NonNull
    public final TextView tvTitleAlert;

    /**
     * Private, so bind is the only way in, and every field is non-null.
     */
    private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull TextView tvContentAlert, @NonNull TextView tvTitleAlert) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.tvContentAlert = tvContentAlert;
        this.tvTitleAlert = tvTitleAlert;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, any layout params written on the root element are not applied until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params from parent without adding
        // it; addView then adds it when asked. parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.btnCancel;
            // The lookup searches rootView's descendants. A view of another class under this id
            // fails at this assignment with a ClassCastException, not at the null check.
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnOk;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.tvContentAlert;
            TextView tvContentAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvContentAlert == null) {
                break missingId;
            }
            id = R.id.tvTitleAlert;
            TextView tvTitleAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAlert == null) {
                break missingId;
            }
            // The cast needs the layout's root element to be a LinearLayout.
            return new DialogAlertBinding((LinearLayout) rootView, btnCancel, btnOk, tvContentAlert, tvTitleAlert);
        }
        // getResourceName gives the package:type/entry form, so if only btnOk is absent the
        // message ends in id/btnOk.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
