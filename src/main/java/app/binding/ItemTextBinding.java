/*
 * Binds the item_album_dialog layout: a ConstraintLayout root with a RoundedImageView under
 * imgAlbum and a TextView under tvAlbumName. inflate builds the tree, and bind checks both ids in
 * order before constructing the binding. A missing id makes bind throw with that id's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ItemTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RoundedImageView imgAlbum;

    public final TextView tvAlbumName;

    /** Arguments follow the layout's view ids in alphabetical order (item_album_dialog.xml). */
    public ItemTextBinding(
            ConstraintLayout rootView,
            RoundedImageView imgAlbum,
            TextView tvAlbumName) {
        this.rootView = rootView;
        this.imgAlbum = imgAlbum;
        this.tvAlbumName = tvAlbumName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true calls parent.addView, so parent must then be non-null. With false, it
     * only supplies LayoutParams.
     */
    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root rather than parent.
        View root = inflater.inflate(R.layout.item_album_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // A null lookup breaks to the throw after this block; success returns from inside it.
        missingId: {
            id = R.id.imgAlbum;
            // findChildViewById searches beneath rootView, and the result is cast to
            // RoundedImageView on assignment, so another class under imgAlbum throws
            // ClassCastException.
            RoundedImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
            if (imgAlbum == null) {
                break missingId;
            }
            id = R.id.tvAlbumName;
            TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumName == null) {
                break missingId;
            }
            return new ItemTextBinding((ConstraintLayout) rootView, imgAlbum, tvAlbumName);
        }
        // getResourceName gives a readable package:type/entry id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
