/*
 * inflate creates the fragment_jalro_nex tree and hands its root to bind, which checks ten ids
 * beneath it in alphabetical order. Two of the found views go to nested bindings, and only then is
 * the instance built. All fields are final and describe that one tree; the root must be a
 * ConstraintLayout because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.common.text.TextViewSemiBold;
import com.velmelix.iphoto.photoios.iphonegallery.R;

/**
 * Binding of the recently-deleted screen (fragment_jalro_nex.xml) with a ConstraintLayout root. It
 * nests two included layouts, includeLoading and includedBottomBar, whose children are reached
 * through their own bindings.
 */
public final class ItemAlbumBinding implements ViewBinding {

    /**
     * Returned by getRoot. A different root class in the layout makes the cast in bind throw
     * ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final ImageView btnBack;

    public final FrameLayout groupDialog;

    public final LinearLayout guideAlbum;

    public final LinearLayout guideUnlock;

    public final ImageView imageListButton;

    /**
     * Nested bindings rather than views: the included layouts' children are read through these
     * objects' own fields.
     */
    public final ItemIconTitleBinding includeLoading;

    public final ToolbarLayoutBinding includedBottomBar;

    /**
     * Plain androidx RecyclerView; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView recyclerView;

    public final TextViewSemiBold semiBoldText;

    public final TextView tvGotItAlbum;

    /** Arguments follow the layout's view ids in alphabetical order (fragment_jalro_nex.xml). */
    public ItemAlbumBinding(
            ConstraintLayout rootView,
            ImageView btnBack,
            FrameLayout groupDialog,
            LinearLayout guideAlbum,
            LinearLayout guideUnlock,
            ImageView imageListButton,
            ItemIconTitleBinding includeLoading,
            ToolbarLayoutBinding includedBottomBar,
            RecyclerView recyclerView,
            TextViewSemiBold semiBoldText,
            TextView tvGotItAlbum) {
        // Stores each argument as given with no null checks; only bind guarantees they are all
        // present.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.groupDialog = groupDialog;
        this.guideAlbum = guideAlbum;
        this.guideUnlock = guideUnlock;
        this.imageListButton = imageListButton;
        this.includeLoading = includeLoading;
        this.includedBottomBar = includedBottomBar;
        this.recyclerView = recyclerView;
        this.semiBoldText = semiBoldText;
        this.tvGotItAlbum = tvGotItAlbum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the root has no container LayoutParams yet.
     */
    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is dereferenced only when attachToParent is true, so null is allowed just for the
     * detached case.
     */
    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the call returns the layout root rather than parent. When
        // asked, the root is attached by hand below.
        View root = inflater.inflate(R.layout.fragment_jalro_nex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // A null lookup breaks out here to the throw. Success returns from inside, so leaving the
        // block always means an id was missing.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches below rootView, not rootView itself. The result is cast
            // to the declared type on assignment.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.groupDialog;
            FrameLayout groupDialog = ViewBindings.findChildViewById(rootView, id);
            if (groupDialog == null) {
                break missingId;
            }
            id = R.id.guideAlbum;
            LinearLayout guideAlbum = ViewBindings.findChildViewById(rootView, id);
            if (guideAlbum == null) {
                break missingId;
            }
            id = R.id.guideUnlock;
            LinearLayout guideUnlock = ViewBindings.findChildViewById(rootView, id);
            if (guideUnlock == null) {
                break missingId;
            }
            id = R.id.imageListButton;
            ImageView imageListButton = ViewBindings.findChildViewById(rootView, id);
            if (imageListButton == null) {
                break missingId;
            }
            id = R.id.includeLoading;
            View includeLoading = ViewBindings.findChildViewById(rootView, id);
            if (includeLoading == null) {
                break missingId;
            }
            // Each nested bind runs immediately after its view is found, so an exception from it
            // comes before any later id in this method is checked.
            ItemIconTitleBinding binding_includeLoading = ItemIconTitleBinding.bind(includeLoading);
            id = R.id.includedBottomBar;
            View includedBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (includedBottomBar == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_includedBottomBar = ToolbarLayoutBinding.bind(includedBottomBar);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.semiBoldText;
            TextViewSemiBold semiBoldText = ViewBindings.findChildViewById(rootView, id);
            if (semiBoldText == null) {
                break missingId;
            }
            id = R.id.tvGotItAlbum;
            TextView tvGotItAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvGotItAlbum == null) {
                break missingId;
            }
            // Arguments must follow the constructor order; the two nested bindings sit between
            // imageListButton and recyclerView.
            return new ItemAlbumBinding((ConstraintLayout) rootView, btnBack, groupDialog, guideAlbum, guideUnlock,
                    imageListButton, binding_includeLoading, binding_includedBottomBar, recyclerView, semiBoldText, tvGotItAlbum);
        }
        // getResourceName yields the package:type/entry name of the failed id, e.g. one ending in
        // id/btnBack if the tree has none of these views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
