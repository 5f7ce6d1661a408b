/*
 * Binds the item_album_gallery layout: a ConstraintLayout root with a RoundedImageView under
 * imvItem and TextViewMedium labels under tvSizeAlbum and tvTitleAlbum. inflate builds the tree,
 * then bind checks the three ids in order. It either constructs the binding or throws naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelix.common.text.TextViewMedium;
import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ItemRoundedBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RoundedImageView imvItem;

    /**
     * Both labels share one type, so passing them to the constructor in swapped order would
     * compile and wire the wrong text.
     */
    public final TextViewMedium tvSizeAlbum;

    public final TextViewMedium tvTitleAlbum;

    /** Arguments follow the layout's view ids in alphabetical order (item_album_gallery.xml). */
    public ItemRoundedBinding(
            ConstraintLayout rootView,
            RoundedImageView imvItem,
            TextViewMedium tvSizeAlbum,
            TextViewMedium tvTitleAlbum) {
        this.rootView = rootView;
        this.imvItem = imvItem;
        this.tvSizeAlbum = tvSizeAlbum;
        this.tvTitleAlbum = tvTitleAlbum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoundedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is dereferenced only if attachToParent is true. Otherwise it may be null, and when
     * present it only supplies LayoutParams.
     */
    @NonNull
    public static ItemRoundedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_album_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoundedBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // Any null breaks to the throw. Success returns from inside, so the constructor sees only
        // non-null views.
        missingId: {
            id = R.id.imvItem;
            RoundedImageView imvItem = ViewBindings.findChildViewById(rootView, id);
            if (imvItem == null) {
                break missingId;
            }
            id = R.id.tvSizeAlbum;
            TextViewMedium tvSizeAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeAlbum == null) {
                break missingId;
            }
            id = R.id.tvTitleAlbum;
            TextViewMedium tvTitleAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAlbum == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemRoundedBinding((ConstraintLayout) rootView, imvItem, tvSizeAlbum, tvTitleAlbum);
        }
        // The message uses the failed id's package:type/entry name, e.g. one ending in id/imvItem
        // for an empty tree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
