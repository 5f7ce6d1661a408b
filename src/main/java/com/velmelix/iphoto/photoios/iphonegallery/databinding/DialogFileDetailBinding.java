/*
 * Gives typed access to the views of the file-detail dialog layout, so callers use fields instead
 * of looking each view up. Both inflate overloads build the view tree from
 * R.layout.dialog_file_detail and pass it to bind. bind looks up the five text views by id under
 * the root and stops at the first one that is not found. A binding is only made when every lookup
 * succeeded, so its fields are never null, and the root must be a LinearLayout because bind casts
 * it.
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
 * View binding for R.layout.dialog_file_detail: name, format, size and date of a file.
 */
public final class DialogFileDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvFileCreated;

    @NonNull
    public final TextView tvFileFormat;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvFileSize;

    private DialogFileDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose, @NonNull TextView tvFileCreated, @NonNull TextView tvFileFormat, @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.tvFileCreated = tvFileCreated;
        this.tvFileFormat = tvFileFormat;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here, so the returned view is the inflated root rather than
        // the parent, and the parent only supplies layout params; the addView below does the
        // attaching when it is asked for.
        View root = inflater.inflate(R.layout.dialog_file_detail, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent is required, and a null one throws here; the
            // one-argument overload never passes true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFileDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.tvClose;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }
            id = R.id.tvFileCreated;
            TextView tvFileCreated = ViewBindings.findChildViewById(rootView, id);
            if (tvFileCreated == null) {
                break missingId;
            }
            id = R.id.tvFileFormat;
            TextView tvFileFormat = ViewBindings.findChildViewById(rootView, id);
            if (tvFileFormat == null) {
                break missingId;
            }
            id = R.id.tvFileName;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }
            id = R.id.tvFileSize;
            TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }
            // Reached only when all five lookups found a view; a layout whose root is another view
            // type fails this cast with ClassCastException.
            return new DialogFileDetailBinding((LinearLayout) rootView, tvClose, tvFileCreated, tvFileFormat, tvFileName, tvFileSize);
        }
        // getResourceName gives the full package:id/entry form, for example ending in
        // id/tvFileSize, so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
