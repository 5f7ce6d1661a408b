/*
 * Gives typed, final references to the views of the fragment_photo_video_gallery layout, so code
 * working with that screen needs no findViewById calls or casts of its own. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up twenty required ids beneath that root,
 * wraps the includeLoading view in an ItemIconTitleBinding, and only then calls the constructor. A
 * binding is tied to one inflated tree for its whole life, and that tree's root must be a
 * RelativeLayout because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velmelix.common.BackgroundView;
import com.velmelix.common.text.TextViewMedium;
import com.velmelix.common.text.TextViewRegular;
import com.velmelix.igallery.customview.SnappyRecyclerView;
import com.velmelix.igallery.ui.presentation.newcode.VerticalDragLayout;
import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class AlbumScreenBinding implements ViewBinding {

    /**
     * Top of the bound tree and the value getRoot returns. bind receives it as a plain View and
     * casts it, so a layout whose root is some other class fails there with ClassCastException.
     */
    public final RelativeLayout rootView;

    public final BackgroundView backgroundColorView;

    public final LinearLayout bottomBar;

    public final RelativeLayout bottomBarPhoto;

    public final ImageView btnBack;

    public final ImageView btnDelete;

    public final ImageView btnDetail;

    public final TextView btnEdit;

    public final ImageView btnFavorite;

    public final ImageView btnOption;

    public final VerticalDragLayout dragLayout;

    public final FrameLayout groupDialog;

    public final ImageView imgPreViewPhoto;

    /**
     * Nested binding for the included layout behind the includeLoading id. Views inside that
     * include are reached through its fields, not through fields of this class.
     */
    public final ItemIconTitleBinding includeLoading;

    public final SnappyRecyclerView rvPreViewMedia;

    public final RelativeLayout toolbarPhoto;

    public final TextViewMedium tvDateMedia;

    public final TextViewRegular tvTimeMedia;

    public final View vSelect;

    public final RelativeLayout viewEdit;

    public final ViewPager2 vpMedia;

    /** Arguments follow the layout's view ids in alphabetical order (fragment_photo_video_gallery.xml). */
    public AlbumScreenBinding(
            RelativeLayout rootView,
            BackgroundView backgroundColorView,
            LinearLayout bottomBar,
            RelativeLayout bottomBarPhoto,
            ImageView btnBack,
            ImageView btnDelete,
            ImageView btnDetail,
            TextView btnEdit,
            ImageView btnFavorite,
            ImageView btnOption,
            VerticalDragLayout dragLayout,
            FrameLayout groupDialog,
            ImageView imgPreViewPhoto,
            ItemIconTitleBinding includeLoading,
            SnappyRecyclerView rvPreViewMedia,
            RelativeLayout toolbarPhoto,
            TextViewMedium tvDateMedia,
            TextViewRegular tvTimeMedia,
            View vSelect,
            RelativeLayout viewEdit,
            ViewPager2 vpMedia) {
        // Plain assignments with no null checks. bind guarantees every argument is non-null, but a
        // direct caller of this public constructor must ensure that itself.
        this.rootView = rootView;
        this.backgroundColorView = backgroundColorView;
        this.bottomBar = bottomBar;
        this.bottomBarPhoto = bottomBarPhoto;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnDetail = btnDetail;
        this.btnEdit = btnEdit;
        this.btnFavorite = btnFavorite;
        this.btnOption = btnOption;
        this.dragLayout = dragLayout;
        this.groupDialog = groupDialog;
        this.imgPreViewPhoto = imgPreViewPhoto;
        this.includeLoading = includeLoading;
        this.rvPreViewMedia = rvPreViewMedia;
        this.toolbarPhoto = toolbarPhoto;
        this.tvDateMedia = tvDateMedia;
        this.tvTimeMedia = tvTimeMedia;
        this.vSelect = vSelect;
        this.viewEdit = viewEdit;
        this.vpMedia = vpMedia;
    }

    /**
     * Exposes the root through the ViewBinding interface, so generic code can attach the tree
     * without knowing this class. It is the same object that bind received.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no LayoutParams from a container at inflation time and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static AlbumScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent is dereferenced by addView, so null is acceptable only
     * for the detached case.
     */
    @NonNull
    public static AlbumScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the layout root itself rather
        // than parent. A non-null parent still supplies matching LayoutParams, and attaching then
        // happens by hand below.
        View root = inflater.inflate(R.layout.fragment_photo_video_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated instance of this layout and creates no views. Calling it twice
     * on the same tree yields two bindings over the same view objects.
     */
    @NonNull
    public static AlbumScreenBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // A null lookup breaks out of this labelled block, skipping the constructor and landing on
        // the throw after it; reaching the return means all twenty lookups succeeded. Example: a
        // tree with none of these ids fails on backgroundColorView, the first one checked.
        missingId: {
            id = R.id.backgroundColorView;
            // findChildViewById searches below rootView, not rootView itself. Its generic result
            // is cast to the declared type on assignment, so an id placed on a different widget
            // class throws ClassCastException instead of breaking out.
            BackgroundView backgroundColorView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundColorView == null) {
                break missingId;
            }
            id = R.id.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.bottomBarPhoto;
            RelativeLayout bottomBarPhoto = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarPhoto == null) {
                break missingId;
            }
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnDelete;
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.btnDetail;
            ImageView btnDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnDetail == null) {
                break missingId;
            }
            id = R.id.btnEdit;
            TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }
            id = R.id.btnFavorite;
            ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite == null) {
                break missingId;
            }
            id = R.id.btnOption;
            ImageView btnOption = ViewBindings.findChildViewById(rootView, id);
            if (btnOption == null) {
                break missingId;
            }
            id = R.id.dragLayout;
            VerticalDragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
            if (dragLayout == null) {
                break missingId;
            }
            id = R.id.groupDialog;
            FrameLayout groupDialog = ViewBindings.findChildViewById(rootView, id);
            if (groupDialog == null) {
                break missingId;
            }
            id = R.id.imgPreViewPhoto;
            ImageView imgPreViewPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPreViewPhoto == null) {
                break missingId;
            }
            id = R.id.includeLoading;
            // Fetched as a plain View, since only the nested binding needs its concrete class.
            View includeLoading = ViewBindings.findChildViewById(rootView, id);
            if (includeLoading == null) {
                break missingId;
            }
            // The nested bind runs immediately, before the remaining ids are checked, so anything
            // it throws surfaces ahead of a later missing id in this method.
            ItemIconTitleBinding binding_includeLoading = ItemIconTitleBinding.bind(includeLoading);
            id = R.id.rvPreViewMedia;
            SnappyRecyclerView rvPreViewMedia = ViewBindings.findChildViewById(rootView, id);
            if (rvPreViewMedia == null) {
                break missingId;
            }
            id = R.id.toolbarPhoto;
            RelativeLayout toolbarPhoto = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPhoto == null) {
                break missingId;
            }
            id = R.id.tvDateMedia;
            TextViewMedium tvDateMedia = ViewBindings.findChildViewById(rootView, id);
            if (tvDateMedia == null) {
                break missingId;
            }
            id = R.id.tvTimeMedia;
            TextViewRegular tvTimeMedia = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeMedia == null) {
                break missingId;
            }
            id = R.id.vSelect;
            View vSelect = ViewBindings.findChildViewById(rootView, id);
            if (vSelect == null) {
                break missingId;
            }
            id = R.id.viewEdit;
            RelativeLayout viewEdit = ViewBindings.findChildViewById(rootView, id);
            if (viewEdit == null) {
                break missingId;
            }
            id = R.id.vpMedia;
            ViewPager2 vpMedia = ViewBindings.findChildViewById(rootView, id);
            if (vpMedia == null) {
                break missingId;
            }
            // Argument order must match the constructor exactly. Several neighbours share a type,
            // such as btnBack, btnDelete and btnDetail, so a swap would still compile and wire the
            // wrong view.
            return new AlbumScreenBinding((RelativeLayout) rootView, backgroundColorView, bottomBar, bottomBarPhoto, btnBack, btnDelete, btnDetail, btnEdit, btnFavorite, btnOption, dragLayout, groupDialog, imgPreViewPhoto, binding_includeLoading, rvPreViewMedia, toolbarPhoto, tvDateMedia, tvTimeMedia, vSelect, viewEdit, vpMedia);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable, e.g. one ending in id/vpMedia when only the last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers need no try block, and a layout lacking
        // any of these ids fails on the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
