/*
 * Binds the item_preview_video_photo layout, a ConstraintLayout root with one ImageView, through
 * the same inflate-then-bind path: inflate creates the tree detached, attaches it on request, and
 * bind looks up imgPreview or throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ItemImageBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imgPreview;

    /** Arguments follow the layout's view ids in alphabetical order (item_preview_video_photo.xml). */
    public ItemImageBinding(
            ConstraintLayout rootView,
            ImageView imgPreview) {
        this.rootView = rootView;
        this.imgPreview = imgPreview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when a parent is given; the parent then only supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_preview_video_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.imgPreview;
            // The lookup does not check the ImageView type; a view of an unrelated class under
            // this id throws ClassCastException on assignment.
            ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }
            return new ItemImageBinding((ConstraintLayout) rootView, imgPreview);
        }
        // With a single lookup, this message can only name imgPreview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
