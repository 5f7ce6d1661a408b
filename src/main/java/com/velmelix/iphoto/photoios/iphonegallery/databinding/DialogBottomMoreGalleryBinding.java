/*
 * Binds the more options sheet layout: six text buttons, one preview image and four plain views.
 * inflate creates the view tree, adds it to parent only on request, and hands the root to bind.
 * bind resolves the eleven ids in field order and stops at the first one it cannot find. Callers
 * reach the views through the public fields and use getRoot as the sheet's content.
 */
package com.velmelix.iphoto.photoios.iphonegallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.iphoto.photoios.iphonegallery.R;

/**
 * View binding for R.layout.dialog_bottom_more_gallery: zoom and photo/video filter options.
 */
public final class DialogBottomMoreGalleryBinding implements ViewBinding {
    /**
     * The layout's root element, kept private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAllMedia;

    @NonNull
    public final TextView btnCloseMore;

    @NonNull
    public final TextView btnImage;

    @NonNull
    public final TextView btnVideo;

    @NonNull
    public final TextView btnZoomIn;

    @NonNull
    public final TextView btnZoomOut;

    /**
     * The only ImageView here; the other named views are text buttons.
     */
    @NonNull
    public final ImageView imgPreviewMore;

    /**
     * Typed as View, so any view class under this id is accepted.
     */
    @NonNull
    public final View viewDl1;

    @NonNull
    public final View viewDl2;

    @NonNull
    public final View viewDl3;

    @NonNull
    public final View viewDl4;

    /**
     * Private, and reached only from bind, so all eleven arguments are known to be non-null.
     */
    private DialogBottomMoreGalleryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAllMedia, @NonNull TextView btnCloseMore, @NonNull TextView btnImage, @NonNull TextView btnVideo, @NonNull TextView btnZoomIn, @NonNull TextView btnZoomOut, @NonNull ImageView imgPreviewMore, @NonNull View viewDl1, @NonNull View viewDl2, @NonNull View viewDl3, @NonNull View viewDl4) {
        this.rootView = rootView;
        this.btnAllMedia = btnAllMedia;
        this.btnCloseMore = btnCloseMore;
        this.btnImage = btnImage;
        this.btnVideo = btnVideo;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.imgPreviewMore = imgPreviewMore;
        this.viewDl1 = viewDl1;
        this.viewDl2 = viewDl2;
        this.viewDl3 = viewDl3;
        this.viewDl4 = viewDl4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomMoreGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout params from the root element are dropped until some container
        // adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomMoreGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false still gives the root parent's kind of layout
        // params. addView below then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bottom_more_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomMoreGalleryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // Eleven lookups in field order; any that returns null jumps past the constructor call.
        missingId: {
            id = R.id.btnAllMedia;
            // Found among rootView's descendants. A view of the wrong class under this id throws a
            // ClassCastException here.
            TextView btnAllMedia = ViewBindings.findChildViewById(rootView, id);
            if (btnAllMedia == null) {
                break missingId;
            }
            id = R.id.btnCloseMore;
            TextView btnCloseMore = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseMore == null) {
                break missingId;
            }
            id = R.id.btnImage;
            TextView btnImage = ViewBindings.findChildViewById(rootView, id);
            if (btnImage == null) {
                break missingId;
            }
            id = R.id.btnVideo;
            TextView btnVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnVideo == null) {
                break missingId;
            }
            id = R.id.btnZoomIn;
            TextView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomIn == null) {
                break missingId;
            }
            id = R.id.btnZoomOut;
            TextView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomOut == null) {
                break missingId;
            }
            id = R.id.imgPreviewMore;
            // Must be an ImageView in the layout, or this assignment throws a ClassCastException.
            ImageView imgPreviewMore = ViewBindings.findChildViewById(rootView, id);
            if (imgPreviewMore == null) {
                break missingId;
            }
            id = R.id.viewDl1;
            // No type check is possible here beyond being a View, so only a missing id fails.
            View viewDl1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDl1 == null) {
                break missingId;
            }
            id = R.id.viewDl2;
            View viewDl2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDl2 == null) {
                break missingId;
            }
            id = R.id.viewDl3;
            View viewDl3 = ViewBindings.findChildViewById(rootView, id);
            if (viewDl3 == null) {
                break missingId;
            }
            id = R.id.viewDl4;
            View viewDl4 = ViewBindings.findChildViewById(rootView, id);
            if (viewDl4 == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeeded; the root element itself must be a
            // LinearLayout for this cast.
            return new DialogBottomMoreGalleryBinding((LinearLayout) rootView, btnAllMedia, btnCloseMore, btnImage, btnVideo, btnZoomIn, btnZoomOut, imgPreviewMore, viewDl1, viewDl2, viewDl3, viewDl4);
        }
        // If btnZoomOut were the first missing view, the message would end in id/btnZoomOut, since
        // lookups stop at the first gap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
