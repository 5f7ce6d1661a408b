/*
 * Binds the item_video_photo layout: a ConstraintLayout root with an ImageView and a PhotoView.
 * inflate inflates the tree detached, attaches it when asked and calls bind. bind resolves
 * btnPlayPause then imgPreview and throws a NullPointerException naming the first absent id.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ItemPhotoViewBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView btnPlayPause;

    /**
     * Declared as PhotoView, so the layout must use that class under imgPreview; a plain ImageView
     * there makes bind throw ClassCastException.
     */
    public final PhotoView imgPreview;

    /** Arguments follow the layout's view ids in alphabetical order (item_video_photo.xml). */
    public ItemPhotoViewBinding(
            ConstraintLayout rootView,
            ImageView btnPlayPause,
            PhotoView imgPreview) {
        this.rootView = rootView;
        this.btnPlayPause = btnPlayPause;
        this.imgPreview = imgPreview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_photo, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.btnPlayPause;
            ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }
            id = R.id.imgPreview;
            // Reached only when btnPlayPause was found, so a failure reported from here always
            // concerns imgPreview.
            PhotoView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout root.
            return new ItemPhotoViewBinding((ConstraintLayout) rootView, btnPlayPause, imgPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
