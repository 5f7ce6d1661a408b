package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelix.iphoto.photoios.iphonegallery.R;

/**
 * Binding for a media grid cell. Its bind method looks up the children of a view that has already
 * been inflated.
 */
public final class ItemMediaBinding implements ViewBinding {

    public final ConstraintLayout clSelect;
    public final RoundedImageView imvItem;
    public final ImageView imvVideo;
    public final ConstraintLayout rootView;

    public ItemMediaBinding(
            ConstraintLayout rootView,
            ConstraintLayout clSelect,
            RoundedImageView imvItem,
            ImageView imvVideo,
            ImageView viewParent
    ) {
        this.rootView = rootView;
        this.clSelect = clSelect;
        this.imvItem = imvItem;
        this.imvVideo = imvVideo;
    }

    /**
     * Each lookup must succeed in the order clSelect, imvItem, imvVideo, viewParent. id keeps the
     * last ID tried, so the exception names the first one missing. rootView must be a
     * ConstraintLayout, or the cast throws ClassCastException.
     */
    public static ItemMediaBinding bind(View rootView) {
        int id = R.id.clSelect;
        ConstraintLayout clSelect = rootView.findViewById(id);
        if (clSelect != null) {
            id = R.id.imvItem;
            RoundedImageView imvItem = rootView.findViewById(id);
            if (imvItem != null) {
                id = R.id.imvVideo;
                ImageView imvVideo = rootView.findViewById(id);
                if (imvVideo != null) {
                    id = R.id.viewParent;
                    ImageView viewParent = rootView.findViewById(id);
                    if (viewParent != null) {
                        return new ItemMediaBinding(
                                (ConstraintLayout) rootView,
                                clSelect,
                                imvItem,
                                imvVideo,
                                viewParent
                        );
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
