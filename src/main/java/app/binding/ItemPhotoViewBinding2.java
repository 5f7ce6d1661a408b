/*
 * Gives typed access to the fragment_save_and_share layout, whose root must be a ConstraintLayout.
 * inflate builds the tree and passes the root to bind, which looks up eleven ids beneath it in
 * alphabetical order. bind stops at the first missing one with a NullPointerException naming it,
 * and otherwise calls the constructor. Besides plain views, it holds a PhotoView for the preview
 * image and a NativeAdLayout from the imported ads library, both taken from the layout as they
 * are.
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

import com.facebook.ads.NativeAdLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.velmelix.common.text.TextViewSemiBold;
import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class ItemPhotoViewBinding2 implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RelativeLayout adsnative2;

    /**
     * PhotoView is an ImageView subclass with pinch zoom. bind casts to it, so the layout must
     * declare this class under imgPreviewEdit.
     */
    public final PhotoView imgPreviewEdit;

    public final ImageView ivBack;

    public final ImageView ivBackHome;

    public final FrameLayout layoutPreview;

    public final FrameLayout loadingAds;

    public final TextView loadingText;

    /**
     * The field name keeps the id's underscores because each field is named after its R.id entry
     * verbatim. Renaming the id in XML means renaming it here and in the lookup.
     */
    public final NativeAdLayout native_banner_ad_container2;

    public final RelativeLayout rlBottom;

    public final RelativeLayout rlToolbar;

    public final TextViewSemiBold tvTitleSave;

    /** Arguments follow the layout's view ids in alphabetical order (fragment_save_and_share.xml). */
    public ItemPhotoViewBinding2(
            ConstraintLayout rootView,
            RelativeLayout adsnative2,
            PhotoView imgPreviewEdit,
            ImageView ivBack,
            ImageView ivBackHome,
            FrameLayout layoutPreview,
            FrameLayout loadingAds,
            TextView loadingText,
            NativeAdLayout native_banner_ad_container2,
            RelativeLayout rlBottom,
            RelativeLayout rlToolbar,
            TextViewSemiBold tvTitleSave) {
        // Assigns the arguments unchanged without null checks; bind is what guarantees they are
        // present.
        this.rootView = rootView;
        this.adsnative2 = adsnative2;
        this.imgPreviewEdit = imgPreviewEdit;
        this.ivBack = ivBack;
        this.ivBackHome = ivBackHome;
        this.layoutPreview = layoutPreview;
        this.loadingAds = loadingAds;
        this.loadingText = loadingText;
        this.native_banner_ad_container2 = native_banner_ad_container2;
        this.rlBottom = rlBottom;
        this.rlToolbar = rlToolbar;
        this.tvTitleSave = tvTitleSave;
    }

    /**
     * Returns the ConstraintLayout given to the constructor, the same object bind received.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the root has no container LayoutParams.
     */
    @NonNull
    public static ItemPhotoViewBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent.addView is called, so parent must be non-null in that
     * case.
     */
    @NonNull
    public static ItemPhotoViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.fragment_save_and_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoViewBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // A null lookup breaks out to the throw below. Success returns from inside, so only a
        // complete set of eleven reaches the constructor.
        missingId: {
            id = R.id.adsnative2;
            RelativeLayout adsnative2 = ViewBindings.findChildViewById(rootView, id);
            if (adsnative2 == null) {
                break missingId;
            }
            id = R.id.imgPreviewEdit;
            // findChildViewById searches below rootView rather than rootView itself, and its
            // result is cast to the declared type on assignment.
            PhotoView imgPreviewEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgPreviewEdit == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ivBackHome;
            ImageView ivBackHome = ViewBindings.findChildViewById(rootView, id);
            if (ivBackHome == null) {
                break missingId;
            }
            id = R.id.layoutPreview;
            FrameLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreview == null) {
                break missingId;
            }
            id = R.id.loadingAds;
            FrameLayout loadingAds = ViewBindings.findChildViewById(rootView, id);
            if (loadingAds == null) {
                break missingId;
            }
            id = R.id.loadingText;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }
            id = R.id.native_banner_ad_container2;
            NativeAdLayout native_banner_ad_container2 = ViewBindings.findChildViewById(rootView, id);
            if (native_banner_ad_container2 == null) {
                break missingId;
            }
            id = R.id.rlBottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }
            id = R.id.rlToolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }
            id = R.id.tvTitleSave;
            TextViewSemiBold tvTitleSave = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSave == null) {
                break missingId;
            }
            // Arguments follow the constructor order; adjacent same-type pairs such as ivBack and
            // ivBackHome would still compile if swapped.
            return new ItemPhotoViewBinding2((ConstraintLayout) rootView, adsnative2, imgPreviewEdit, ivBack, ivBackHome, layoutPreview, loadingAds, loadingText, native_banner_ad_container2, rlBottom, rlToolbar, tvTitleSave);
        }
        // getResourceName gives the failed id's package:type/entry name, e.g. one ending in
        // id/adsnative2 if the tree has none of these views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
