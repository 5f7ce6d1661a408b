/*
 * Gives typed access to the views of the fragment_main layout, whose root must be a
 * ConstraintLayout. inflate builds the tree and passes its root to bind, which checks 29 ids
 * beneath it in a fixed order. Three of the found views go to nested bindings: ScreenBlurBinding
 * for frGallery, ItemIconTitleBinding for includeLoading and ItemPanelBinding for
 * includeLoadingData. The constructor runs only after every lookup and nested bind has succeeded,
 * so an instance built by bind never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.common.text.TextViewMedium;
import com.velmelix.iphoto.photoios.iphonegallery.R;
import studio.orchard.blurview.BlurView;

public final class DialogDetailBinding implements ViewBinding {

    /**
     * Root of the bound tree, returned by getRoot. bind casts the incoming View to
     * ConstraintLayout, so another root class throws ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final BlurView blurView;

    /**
     * btnAlbum, btnFavorite, btnGallery and btnSetting are RelativeLayout containers, unlike
     * btnDeleteMain and btnOptionMain, which are ImageViews. Code that treats them alike must use
     * only View methods.
     */
    public final RelativeLayout btnAlbum;

    public final ImageView btnDeleteMain;

    public final RelativeLayout btnFavorite;

    public final RelativeLayout btnGallery;

    public final ImageView btnOptionMain;

    public final RelativeLayout btnSetting;

    public final FrameLayout frAlbum;

    public final FrameLayout frDetailApp;

    public final FrameLayout frFavorite;

    /**
     * Not a plain view: the frGallery element is wrapped in ScreenBlurBinding, so its children are
     * reached as frGallery.rcvMedia and the like. Its own root must be a ConstraintLayout because
     * that binding casts it.
     */
    public final ScreenBlurBinding frGallery;

    /**
     * Ordinary FrameLayout with its own id, separate from the frGallery binding above.
     */
    public final FrameLayout frGallery2;

    public final FrameLayout frSetting;

    public final ImageView icAlbum;

    public final ImageView icFavorite;

    public final ImageView icGallery;

    public final ImageView icSetting;

    /**
     * Nested bindings for two included layouts. Their inner views live in the nested objects'
     * fields, not here.
     */
    public final ItemIconTitleBinding includeLoading;

    public final ItemPanelBinding includeLoadingData;

    public final View navigationBarFullDimmer;

    public final FrameLayout panelAds;

    public final RelativeLayout rlNoPermission;

    public final FrameLayout tbHome;

    public final RelativeLayout tbMainSelect;

    /**
     * tvAlbum, tvFavorite, tvGallery, tvSetting and tvSizeSelected all use the custom
     * TextViewMedium class, so bind fails with ClassCastException if the layout declares another
     * class under any of these ids.
     */
    public final TextViewMedium tvAlbum;

    public final TextViewMedium tvFavorite;

    public final TextViewMedium tvGallery;

    public final TextViewMedium tvSetting;

    public final TextViewMedium tvSizeSelected;

    /** Arguments follow the layout's view ids in alphabetical order (fragment_main.xml). */
    public DialogDetailBinding(
            ConstraintLayout rootView,
            BlurView blurView,
            RelativeLayout btnAlbum,
            ImageView btnDeleteMain,
            RelativeLayout btnFavorite,
            RelativeLayout btnGallery,
            ImageView btnOptionMain,
            RelativeLayout btnSetting,
            FrameLayout frAlbum,
            FrameLayout frDetailApp,
            FrameLayout frFavorite,
            ScreenBlurBinding frGallery,
            FrameLayout frGallery2,
            FrameLayout frSetting,
            ImageView icAlbum,
            ImageView icFavorite,
            ImageView icGallery,
            ImageView icSetting,
            ItemIconTitleBinding includeLoading,
            ItemPanelBinding includeLoadingData,
            View navigationBarFullDimmer,
            FrameLayout panelAds,
            RelativeLayout rlNoPermission,
            FrameLayout tbHome,
            RelativeLayout tbMainSelect,
            TextViewMedium tvAlbum,
            TextViewMedium tvFavorite,
            TextViewMedium tvGallery,
            TextViewMedium tvSetting,
            TextViewMedium tvSizeSelected) {
        // Assigns each argument unchanged in parameter order. No argument is checked for null
        // here.
        this.rootView = rootView;
        this.blurView = blurView;
        this.btnAlbum = btnAlbum;
        this.btnDeleteMain = btnDeleteMain;
        this.btnFavorite = btnFavorite;
        this.btnGallery = btnGallery;
        this.btnOptionMain = btnOptionMain;
        this.btnSetting = btnSetting;
        this.frAlbum = frAlbum;
        this.frDetailApp = frDetailApp;
        this.frFavorite = frFavorite;
        this.frGallery = frGallery;
        this.frGallery2 = frGallery2;
        this.frSetting = frSetting;
        this.icAlbum = icAlbum;
        this.icFavorite = icFavorite;
        this.icGallery = icGallery;
        this.icSetting = icSetting;
        this.includeLoading = includeLoading;
        this.includeLoadingData = includeLoadingData;
        this.navigationBarFullDimmer = navigationBarFullDimmer;
        this.panelAds = panelAds;
        this.rlNoPermission = rlNoPermission;
        this.tbHome = tbHome;
        this.tbMainSelect = tbMainSelect;
        this.tvAlbum = tvAlbum;
        this.tvFavorite = tvFavorite;
        this.tvGallery = tvGallery;
        this.tvSetting = tvSetting;
        this.tvSizeSelected = tvSizeSelected;
    }

    /**
     * Returns the ConstraintLayout passed in, which is the same object bind received, so callers
     * can add it to a window or container.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, giving a detached root without container LayoutParams.
     */
    @NonNull
    public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, because attaching calls
     * parent.addView.
     */
    @NonNull
    public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root instead of parent, which is
        // what bind needs. A parent, when given, still supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps an existing tree of this layout without creating any views; inflate is just inflation
     * followed by this call.
     */
    @NonNull
    public static DialogDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // Any null lookup breaks to the throw after this block. Success returns from inside, so
        // falling out of the block at all means one of the 29 lookups failed.
        missingId: {
            id = R.id.blurView;
            // findChildViewById searches beneath rootView rather than rootView itself. Its generic
            // result is cast to BlurView on assignment, so a different class under this id throws
            // ClassCastException.
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }
            id = R.id.btnAlbum;
            RelativeLayout btnAlbum = ViewBindings.findChildViewById(rootView, id);
            if (btnAlbum == null) {
                break missingId;
            }
            id = R.id.btnDeleteMain;
            ImageView btnDeleteMain = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteMain == null) {
                break missingId;
            }
            id = R.id.btnFavorite;
            RelativeLayout btnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite == null) {
                break missingId;
            }
            id = R.id.btnGallery;
            RelativeLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnGallery == null) {
                break missingId;
            }
            id = R.id.btnOptionMain;
            ImageView btnOptionMain = ViewBindings.findChildViewById(rootView, id);
            if (btnOptionMain == null) {
                break missingId;
            }
            id = R.id.btnSetting;
            RelativeLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }
            id = R.id.frAlbum;
            FrameLayout frAlbum = ViewBindings.findChildViewById(rootView, id);
            if (frAlbum == null) {
                break missingId;
            }
            id = R.id.frDetailApp;
            FrameLayout frDetailApp = ViewBindings.findChildViewById(rootView, id);
            if (frDetailApp == null) {
                break missingId;
            }
            id = R.id.frFavorite;
            FrameLayout frFavorite = ViewBindings.findChildViewById(rootView, id);
            if (frFavorite == null) {
                break missingId;
            }
            id = R.id.frGallery;
            // Looked up as a plain View; ScreenBlurBinding.bind decides its type.
            View frGallery = ViewBindings.findChildViewById(rootView, id);
            if (frGallery == null) {
                break missingId;
            }
            // ScreenBlurBinding.bind performs its own 20 lookups beneath frGallery and throws the
            // same kind of exception naming its first missing id. So a failure here can report a
            // gallery id that this method never mentions.
            ScreenBlurBinding binding_frGallery = ScreenBlurBinding.bind(frGallery);
            id = R.id.frGallery2;
            FrameLayout frGallery2 = ViewBindings.findChildViewById(rootView, id);
            if (frGallery2 == null) {
                break missingId;
            }
            id = R.id.frSetting;
            FrameLayout frSetting = ViewBindings.findChildViewById(rootView, id);
            if (frSetting == null) {
                break missingId;
            }
            id = R.id.icAlbum;
            ImageView icAlbum = ViewBindings.findChildViewById(rootView, id);
            if (icAlbum == null) {
                break missingId;
            }
            id = R.id.icFavorite;
            ImageView icFavorite = ViewBindings.findChildViewById(rootView, id);
            if (icFavorite == null) {
                break missingId;
            }
            id = R.id.icGallery;
            ImageView icGallery = ViewBindings.findChildViewById(rootView, id);
            if (icGallery == null) {
                break missingId;
            }
            id = R.id.icSetting;
            ImageView icSetting = ViewBindings.findChildViewById(rootView, id);
            if (icSetting == null) {
                break missingId;
            }
            id = R.id.includeLoading;
            View includeLoading = ViewBindings.findChildViewById(rootView, id);
            if (includeLoading == null) {
                break missingId;
            }
            // Nested binds run as soon as their view is found, so their failures surface before
            // any later id here is checked.
            ItemIconTitleBinding binding_includeLoading = ItemIconTitleBinding.bind(includeLoading);
            id = R.id.includeLoadingData;
            View includeLoadingData = ViewBindings.findChildViewById(rootView, id);
            if (includeLoadingData == null) {
                break missingId;
            }
            ItemPanelBinding binding_includeLoadingData = ItemPanelBinding.bind(includeLoadingData);
            id = R.id.navigationBarFullDimmer;
            View navigationBarFullDimmer = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarFullDimmer == null) {
                break missingId;
            }
            id = R.id.panelAds;
            FrameLayout panelAds = ViewBindings.findChildViewById(rootView, id);
            if (panelAds == null) {
                break missingId;
            }
            id = R.id.rlNoPermission;
            RelativeLayout rlNoPermission = ViewBindings.findChildViewById(rootView, id);
            if (rlNoPermission == null) {
                break missingId;
            }
            id = R.id.tbHome;
            FrameLayout tbHome = ViewBindings.findChildViewById(rootView, id);
            if (tbHome == null) {
                break missingId;
            }
            id = R.id.tbMainSelect;
            RelativeLayout tbMainSelect = ViewBindings.findChildViewById(rootView, id);
            if (tbMainSelect == null) {
                break missingId;
            }
            id = R.id.tvAlbum;
            TextViewMedium tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }
            id = R.id.tvFavorite;
            TextViewMedium tvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (tvFavorite == null) {
                break missingId;
            }
            id = R.id.tvGallery;
            TextViewMedium tvGallery = ViewBindings.findChildViewById(rootView, id);
            if (tvGallery == null) {
                break missingId;
            }
            id = R.id.tvSetting;
            TextViewMedium tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }
            id = R.id.tvSizeSelected;
            TextViewMedium tvSizeSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeSelected == null) {
                break missingId;
            }
            // Three arguments are nested bindings rather than views, and the rest follow the
            // constructor's parameter order. Several runs share a type, such as the four icX
            // ImageViews, so a swap compiles and wires the wrong view.
            return new DialogDetailBinding((ConstraintLayout) rootView, blurView, btnAlbum, btnDeleteMain, btnFavorite, btnGallery, btnOptionMain, btnSetting, frAlbum, frDetailApp, frFavorite, binding_frGallery, frGallery2, frSetting, icAlbum, icFavorite, icGallery, icSetting, binding_includeLoading, binding_includeLoadingData, navigationBarFullDimmer, panelAds, rlNoPermission, tbHome, tbMainSelect, tvAlbum, tvFavorite, tvGallery, tvSetting, tvSizeSelected);
        }
        // Converts the numeric id of the failed lookup into its package:type/entry name, e.g. one
        // ending in id/tvSizeSelected when only that last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked exception, so callers need no try block. It is thrown on the first bind of a
        // tree lacking a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
