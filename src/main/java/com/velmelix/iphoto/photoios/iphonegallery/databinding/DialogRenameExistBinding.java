/*
 * Gives typed access to the question text and the Cancel and Confirm views of the
 * dialog_rename_exist layout. inflate builds the tree and hands it to bind, which resolves each id
 * in turn and throws with the resource name of the first one absent. The root is cast to
 * LinearLayout, and a binding exists only with all three views present.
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
 * View binding for R.layout.dialog_rename_exist: the question and Cancel / Confirm.
 */
public final class DialogRenameExistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvQuest;

    private DialogRenameExistBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvQuest) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvQuest = tvQuest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameExistBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameExistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned root the dialog's own view; when asked,
        // addView attaches it, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_rename_exist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenameExistBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }
            id = R.id.tvQuest;
            TextView tvQuest = ViewBindings.findChildViewById(rootView, id);
            if (tvQuest == null) {
                break missingId;
            }
            // Every lookup succeeded; a root of another type would fail this cast.
            return new DialogRenameExistBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvQuest);
        }
        // The id still holds the lookup that failed, so the message shows that entry's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
