/*
 * Gives typed access to the fragment_photo_video layout, whose root must be a ConstraintLayout.
 * inflate builds the tree and passes the root to bind, which checks thirteen ids in alphabetical
 * order. bind wraps the includeLoading view in an ItemIconTitleBinding as soon as it is found, and
 * calls the constructor only when every lookup has succeeded. The fields are final, so the binding
 * describes that one tree for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class PagerScreenBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final LinearLayout bottomBar;

    /**
     * btnDelete, btnInfo, btnMove and btnShare are ConstraintLayout containers here, while
     * AlbumScreenBinding declares its btnDelete as an ImageView. Each binding's types follow its
     * own layout, not the shared id name.
     */
    public final ConstraintLayout btnDelete;

    public final ConstraintLayout btnInfo;

    public final ConstraintLayout btnMove;

    public final ConstraintLayout btnShare;

    public final TextView btnUnlock;

    public final FrameLayout groupDialog;

    public final ImageView icDelete;

    public final ImageView icShare;

    public final ImageView imageView;

    /**
     * Nested binding of the included layout; its inner views are reached through this object's
     * fields.
     */
    public final ItemIconTitleBinding includeLoading;

    public final ConstraintLayout toolbar;

    /**
     * ViewPager2 taken as declared in the layout; no adapter is set here.
     */
    public final ViewPager2 vpMedia;

    /** Arguments follow the layout's view ids in alphabetical order (fragment_photo_video.xml). */
    public PagerScreenBinding(
            ConstraintLayout rootView,
            LinearLayout bottomBar,
            ConstraintLayout btnDelete,
            ConstraintLayout btnInfo,
            ConstraintLayout btnMove,
            ConstraintLayout btnShare,
            TextView btnUnlock,
            FrameLayout groupDialog,
            ImageView icDelete,
            ImageView icShare,
            ImageView imageView,
            ItemIconTitleBinding includeLoading,
            ConstraintLayout toolbar,
            ViewPager2 vpMedia) {
        // Stores the arguments unchanged with no null checks; only bind guarantees they are
        // present.
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btnDelete = btnDelete;
        this.btnInfo = btnInfo;
        this.btnMove = btnMove;
        this.btnShare = btnShare;
        this.btnUnlock = btnUnlock;
        this.groupDialog = groupDialog;
        this.icDelete = icDelete;
        this.icShare = icShare;
        this.imageView = imageView;
        this.includeLoading = includeLoading;
        this.toolbar = toolbar;
        this.vpMedia = vpMedia;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and without container LayoutParams.
     */
    @NonNull
    public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent.addView runs only when attachToParent is true, so parent may be null only when it is
     * false.
     */
    @NonNull
    public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than parent, which is
        // what bind must receive.
        View root = inflater.inflate(R.layout.fragment_photo_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerScreenBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // A null lookup breaks to the throw below. Success returns from inside, so leaving this
        // block means an id was missing. Example: a tree with none of these ids fails on
        // bottomBar, which is checked first.
        missingId: {
            id = R.id.bottomBar;
            // findChildViewById searches beneath rootView, not rootView itself, and the generic
            // result is cast to the declared type on assignment.
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.btnDelete;
            ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.btnInfo;
            ConstraintLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }
            id = R.id.btnMove;
            ConstraintLayout btnMove = ViewBindings.findChildViewById(rootView, id);
            if (btnMove == null) {
                break missingId;
            }
            id = R.id.btnShare;
            ConstraintLayout btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.btnUnlock;
            TextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlock == null) {
                break missingId;
            }
            id = R.id.groupDialog;
            FrameLayout groupDialog = ViewBindings.findChildViewById(rootView, id);
            if (groupDialog == null) {
                break missingId;
            }
            id = R.id.icDelete;
            ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
            if (icDelete == null) {
                break missingId;
            }
            id = R.id.icShare;
            ImageView icShare = ViewBindings.findChildViewById(rootView, id);
            if (icShare == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.includeLoading;
            View includeLoading = ViewBindings.findChildViewById(rootView, id);
            if (includeLoading == null) {
                break missingId;
            }
            // The nested bind runs before toolbar and vpMedia are looked up, so any failure inside
            // it is reported ahead of those two.
            ItemIconTitleBinding binding_includeLoading = ItemIconTitleBinding.bind(includeLoading);
            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.vpMedia;
            ViewPager2 vpMedia = ViewBindings.findChildViewById(rootView, id);
            if (vpMedia == null) {
                break missingId;
            }
            // Arguments follow the constructor order. The four ConstraintLayout buttons are
            // adjacent, so swapping any of them would compile and wire the wrong view.
            return new PagerScreenBinding((ConstraintLayout) rootView, bottomBar, btnDelete, btnInfo, btnMove, btnShare, btnUnlock, groupDialog, icDelete, icShare, imageView, binding_includeLoading, toolbar, vpMedia);
        }
        // getResourceName yields the failed id's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
