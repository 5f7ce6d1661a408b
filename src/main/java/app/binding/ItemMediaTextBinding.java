/*
 * Binds the item_children_delete layout with a ConstraintLayout root. Its ids and types match
 * ItemMediaBinding plus a TextViewRegular under tvDayLeft. The two classes share no supertype
 * beyond ViewBinding, so code serving both must handle each separately. inflate builds the tree,
 * and bind checks five ids in alphabetical order before constructing.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelix.common.text.TextViewRegular;
import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ItemMediaTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout clSelect;

    public final RoundedImageView imvItem;

    public final ImageView imvVideo;

    /**
     * The only difference in shape from ItemMediaBinding. A layout lacking tvDayLeft fails bind
     * here even if the other four views exist.
     */
    public final TextViewRegular tvDayLeft;

    public final ImageView viewParent;

    /** Arguments follow the layout's view ids in alphabetical order (item_children_delete.xml). */
    public ItemMediaTextBinding(
            ConstraintLayout rootView,
            ConstraintLayout clSelect,
            RoundedImageView imvItem,
            ImageView imvVideo,
            TextViewRegular tvDayLeft,
            ImageView viewParent) {
        // Stores the arguments unchanged; the constructor does no null checks of its own.
        this.rootView = rootView;
        this.clSelect = clSelect;
        this.imvItem = imvItem;
        this.imvVideo = imvVideo;
        this.tvDayLeft = tvDayLeft;
        this.viewParent = viewParent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMediaTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is needed for LayoutParams and, when attachToParent is true, for addView, in which
     * case it must be non-null.
     */
    @NonNull
    public static ItemMediaTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the item root, which bind expects, rather
        // than parent.
        View root = inflater.inflate(R.layout.item_children_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMediaTextBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // The first null lookup breaks to the throw below; success returns from inside the block.
        missingId: {
            id = R.id.clSelect;
            ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
            if (clSelect == null) {
                break missingId;
            }
            id = R.id.imvItem;
            RoundedImageView imvItem = ViewBindings.findChildViewById(rootView, id);
            if (imvItem == null) {
                break missingId;
            }
            id = R.id.imvVideo;
            ImageView imvVideo = ViewBindings.findChildViewById(rootView, id);
            if (imvVideo == null) {
                break missingId;
            }
            id = R.id.tvDayLeft;
            TextViewRegular tvDayLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvDayLeft == null) {
                break missingId;
            }
            id = R.id.viewParent;
            ImageView viewParent = ViewBindings.findChildViewById(rootView, id);
            if (viewParent == null) {
                break missingId;
            }
            return new ItemMediaTextBinding((ConstraintLayout) rootView, clSelect, imvItem, imvVideo, tvDayLeft, viewParent);
        }
        // The message names the failed id as package:type/entry, e.g. one ending in id/tvDayLeft
        // when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
