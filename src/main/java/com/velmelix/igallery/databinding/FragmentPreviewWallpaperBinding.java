/*
 * Holds typed references to the wallpaper preview's three views under a ConstraintLayout root, so
 * fragment code reads fields instead of calling findViewById. Both inflate overloads end in bind.
 * bind looks up ivBack, ivImage and tvApply in that order and either builds the binding or throws,
 * naming the first id missing.
 */
package com.velmelix.igallery.databinding;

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

/**
 * View binding for R.layout.fragment_preview_wallpaper: the image, Back and Apply.
 */
public final class FragmentPreviewWallpaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ivBack is typed TextView, so the view under that id must be a TextView or subclass; an
     * ImageView there would make bind throw ClassCastException.
     */
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvApply;

    /**
     * Private: instances come only from bind, after all three views have been found.
     */
    private FragmentPreviewWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivBack, @NonNull ImageView ivImage, @NonNull TextView tvApply) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.tvApply = tvApply;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params to the root; attaching is
        // decided next.
        View root = inflater.inflate(R.layout.fragment_preview_wallpaper, parent, false);
        if (attachToParent) {
            // attachToParent true calls addView on parent, so it needs a non-null parent even
            // though the parameter is @Nullable.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewWallpaperBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // Any null lookup breaks to the throw below with id naming that view; if both ivImage and
        // tvApply are missing, only ivImage is reported, because it is checked first.
        missingId: {
            id = R.id.ivBack;
            TextView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.tvApply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }
            // Reached only when all three lookups succeeded; the cast throws ClassCastException if
            // the layout's top element is not a ConstraintLayout.
            return new FragmentPreviewWallpaperBinding((ConstraintLayout) rootView, ivBack, ivImage, tvApply);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
