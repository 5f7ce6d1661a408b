/*
 * Binds the fragment_edit_image layout: a ConstraintLayout root plus 43 fields, 42 of them views
 * and one a nested binding. The views include a NativeAdLayout, a UCropView, two
 * HorizontalProgressWheelViews and custom text views. inflate inflates the tree detached, attaches
 * it when asked and calls bind. bind resolves each id in constructor-argument order, stopping with
 * a NullPointerException at the first one missing. For includeLoading it finds the included root
 * and hands it to ItemIconTextBinding.bind, so the nested binding's own checks run in the middle
 * of this one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.velmelix.common.text.TextViewMedium;
import com.velmelix.common.text.TextViewSemiBold;
import com.velmelix.iphoto.photoios.iphonegallery.R;
import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class ScreenMainBinding implements ViewBinding {

    /**
     * bind casts the given root to ConstraintLayout, so the layout's top element must be one.
     */
    public final ConstraintLayout rootView;

    /**
     * The three bar fields have different container types (LinearLayout, RelativeLayout,
     * ConstraintLayout); each lookup assigns to its declared type and throws ClassCastException on
     * a mismatch.
     */
    public final LinearLayout barCrop;

    public final RelativeLayout barFilter;

    public final ConstraintLayout barRotate;

    public final RelativeLayout bottomEdit;

    /**
     * btnCancelEdit and btnDoneEdit are TextViewMedium views, separate from the ImageViews
     * ivCancelEdit and ivDoneEdit; all four ids must exist for bind to succeed.
     */
    public final TextViewMedium btnCancelEdit;

    public final ImageView btnCancelRotation;

    public final ImageView btnCrop;

    /**
     * btnCrop11, btnCrop169, btnCrop32, btnCrop34 and btnCropOriginal share the TextViewMedium
     * type, so their position in the constructor call is the only thing keeping them apart.
     */
    public final TextViewMedium btnCrop11;

    public final TextViewMedium btnCrop169;

    public final TextViewMedium btnCrop32;

    public final TextViewMedium btnCrop34;

    public final TextViewMedium btnCropOriginal;

    public final TextViewMedium btnDoneEdit;

    public final ImageView btnFilter;

    public final ImageView btnRotate;

    public final ImageView btnRotate90;

    /**
     * A ConstraintLayout inside the root, never the root itself, since child lookups skip
     * rootView.
     */
    public final ConstraintLayout frameContainer;

    /**
     * horizontalWheel and rotateScrollWheel are two distinct HorizontalProgressWheelView ids; both
     * lookups must succeed.
     */
    public final HorizontalProgressWheelView horizontalWheel;

    /**
     * iconTextFilter and iconTextRotate are plain TextViews found under their own ids; both are
     * required.
     */
    public final TextView iconTextFilter;

    public final TextView iconTextRotate;

    /**
     * Not a View but the nested binding built from the included root; includeLoading.getRoot()
     * reaches that view, which is also its clLoadingEdit.
     */
    public final ItemIconTextBinding includeLoading;

    public final ImageView ivCancelEdit;

    public final ImageView ivDoneEdit;

    /**
     * ivPreviewEdit is an ImageView separate from uCropView; bind requires both.
     */
    public final ImageView ivPreviewEdit;

    public final ConstraintLayout layoutAdsContainer;

    /**
     * layoutAdsEdit and llAdsEdit are both LinearLayouts under different ids, looked up
     * independently.
     */
    public final LinearLayout layoutAdsEdit;

    /**
     * layoutCrop, layoutFilter and layoutRotate are three ConstraintLayouts, each a separate
     * required lookup.
     */
    public final ConstraintLayout layoutCrop;

    public final ConstraintLayout layoutFilter;

    public final ConstraintLayout layoutRotate;

    /**
     * Typed as plain View, like rulerDivider; only View methods are reachable without a cast.
     */
    public final View lineEdit;

    public final LinearLayout llAdsEdit;

    /**
     * loadingAdsEdit is a FrameLayout and loadingText a TextView; this class ties neither of them
     * to includeLoading.
     */
    public final FrameLayout loadingAdsEdit;

    public final TextView loadingText;

    public final Button nativeAdCta;

    public final TextView nativeAdTitle;

    /**
     * The layout must declare a NativeAdLayout under nativeAdView, or the assignment in bind
     * throws ClassCastException.
     */
    public final NativeAdLayout nativeAdView;

    /**
     * rcvFilter is only located here; any adapter or layout manager must be set by the caller.
     */
    public final RecyclerView rcvFilter;

    public final HorizontalProgressWheelView rotateScrollWheel;

    public final View rulerDivider;

    public final LinearLayout tabEdit;

    /**
     * tvCropTitle and tvRotationProgress use different text view classes, so each lookup checks a
     * different type.
     */
    public final TextViewMedium tvCropTitle;

    public final TextViewSemiBold tvRotationProgress;

    /**
     * Bound like any other child; bind does no setup on the UCropView beyond finding it.
     */
    public final UCropView uCropView;

    /** Arguments follow the layout's view ids in alphabetical order (fragment_edit_image.xml). */
    public ScreenMainBinding(
            ConstraintLayout rootView,
            LinearLayout barCrop,
            RelativeLayout barFilter,
            ConstraintLayout barRotate,
            RelativeLayout bottomEdit,
            TextViewMedium btnCancelEdit,
            ImageView btnCancelRotation,
            ImageView btnCrop,
            TextViewMedium btnCrop11,
            TextViewMedium btnCrop169,
            TextViewMedium btnCrop32,
            TextViewMedium btnCrop34,
            TextViewMedium btnCropOriginal,
            TextViewMedium btnDoneEdit,
            ImageView btnFilter,
            ImageView btnRotate,
            ImageView btnRotate90,
            ConstraintLayout frameContainer,
            HorizontalProgressWheelView horizontalWheel,
            TextView iconTextFilter,
            TextView iconTextRotate,
            ItemIconTextBinding includeLoading,
            ImageView ivCancelEdit,
            ImageView ivDoneEdit,
            ImageView ivPreviewEdit,
            ConstraintLayout layoutAdsContainer,
            LinearLayout layoutAdsEdit,
            ConstraintLayout layoutCrop,
            ConstraintLayout layoutFilter,
            ConstraintLayout layoutRotate,
            View lineEdit,
            LinearLayout llAdsEdit,
            FrameLayout loadingAdsEdit,
            TextView loadingText,
            Button nativeAdCta,
            TextView nativeAdTitle,
            NativeAdLayout nativeAdView,
            RecyclerView rcvFilter,
            HorizontalProgressWheelView rotateScrollWheel,
            View rulerDivider,
            LinearLayout tabEdit,
            TextViewMedium tvCropTitle,
            TextViewSemiBold tvRotationProgress,
            UCropView uCropView) {
        // Stores references only; the constructor checks nothing, so non-null fields are
        // guaranteed only for instances made by bind.
        this.rootView = rootView;
        this.barCrop = barCrop;
        this.barFilter = barFilter;
        this.barRotate = barRotate;
        this.bottomEdit = bottomEdit;
        this.btnCancelEdit = btnCancelEdit;
        this.btnCancelRotation = btnCancelRotation;
        this.btnCrop = btnCrop;
        this.btnCrop11 = btnCrop11;
        this.btnCrop169 = btnCrop169;
        this.btnCrop32 = btnCrop32;
        this.btnCrop34 = btnCrop34;
        this.btnCropOriginal = btnCropOriginal;
        this.btnDoneEdit = btnDoneEdit;
        this.btnFilter = btnFilter;
        this.btnRotate = btnRotate;
        this.btnRotate90 = btnRotate90;
        this.frameContainer = frameContainer;
        this.horizontalWheel = horizontalWheel;
        this.iconTextFilter = iconTextFilter;
        this.iconTextRotate = iconTextRotate;
        this.includeLoading = includeLoading;
        this.ivCancelEdit = ivCancelEdit;
        this.ivDoneEdit = ivDoneEdit;
        this.ivPreviewEdit = ivPreviewEdit;
        this.layoutAdsContainer = layoutAdsContainer;
        this.layoutAdsEdit = layoutAdsEdit;
        this.layoutCrop = layoutCrop;
        this.layoutFilter = layoutFilter;
        this.layoutRotate = layoutRotate;
        this.lineEdit = lineEdit;
        this.llAdsEdit = llAdsEdit;
        this.loadingAdsEdit = loadingAdsEdit;
        this.loadingText = loadingText;
        this.nativeAdCta = nativeAdCta;
        this.nativeAdTitle = nativeAdTitle;
        this.nativeAdView = nativeAdView;
        this.rcvFilter = rcvFilter;
        this.rotateScrollWheel = rotateScrollWheel;
        this.rulerDivider = rulerDivider;
        this.tabEdit = tabEdit;
        this.tvCropTitle = tvCropTitle;
        this.tvRotationProgress = tvRotationProgress;
        // Last assignment; no field changes after construction, since all are final.
        this.uCropView = uCropView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root as a View; includeLoading's root is a descendant of
        // it, not this view.
        return rootView;
    }

    @NonNull
    public static ScreenMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives an unattached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching is a separate addView step, so bind always receives the new
        // layout's own root.
        View root = inflater.inflate(R.layout.fragment_edit_image, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenMainBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.barCrop;
            // Lookups run in alphabetical id order, matching the constructor, so with several ids
            // missing the message names the first in that order.
            LinearLayout barCrop = ViewBindings.findChildViewById(rootView, id);
            if (barCrop == null) {
                break missingId;
            }
            id = R.id.barFilter;
            RelativeLayout barFilter = ViewBindings.findChildViewById(rootView, id);
            if (barFilter == null) {
                break missingId;
            }
            id = R.id.barRotate;
            // Declared ConstraintLayout; the layout must use that class under barRotate.
            ConstraintLayout barRotate = ViewBindings.findChildViewById(rootView, id);
            if (barRotate == null) {
                break missingId;
            }
            id = R.id.bottomEdit;
            RelativeLayout bottomEdit = ViewBindings.findChildViewById(rootView, id);
            if (bottomEdit == null) {
                break missingId;
            }
            id = R.id.btnCancelEdit;
            TextViewMedium btnCancelEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelEdit == null) {
                break missingId;
            }
            id = R.id.btnCancelRotation;
            ImageView btnCancelRotation = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelRotation == null) {
                break missingId;
            }
            id = R.id.btnCrop;
            ImageView btnCrop = ViewBindings.findChildViewById(rootView, id);
            if (btnCrop == null) {
                break missingId;
            }
            id = R.id.btnCrop11;
            TextViewMedium btnCrop11 = ViewBindings.findChildViewById(rootView, id);
            if (btnCrop11 == null) {
                break missingId;
            }
            id = R.id.btnCrop169;
            TextViewMedium btnCrop169 = ViewBindings.findChildViewById(rootView, id);
            if (btnCrop169 == null) {
                break missingId;
            }
            id = R.id.btnCrop32;
            TextViewMedium btnCrop32 = ViewBindings.findChildViewById(rootView, id);
            if (btnCrop32 == null) {
                break missingId;
            }
            id = R.id.btnCrop34;
            TextViewMedium btnCrop34 = ViewBindings.findChildViewById(rootView, id);
            if (btnCrop34 == null) {
                break missingId;
            }
            id = R.id.btnCropOriginal;
            TextViewMedium btnCropOriginal = ViewBindings.findChildViewById(rootView, id);
            if (btnCropOriginal == null) {
                break missingId;
            }
            id = R.id.btnDoneEdit;
            TextViewMedium btnDoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnDoneEdit == null) {
                break missingId;
            }
            id = R.id.btnFilter;
            ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }
            id = R.id.btnRotate;
            ImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
            if (btnRotate == null) {
                break missingId;
            }
            id = R.id.btnRotate90;
            ImageView btnRotate90 = ViewBindings.findChildViewById(rootView, id);
            if (btnRotate90 == null) {
                break missingId;
            }
            id = R.id.frameContainer;
            ConstraintLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = R.id.horizontalWheel;
            // horizontalWheel is looked up here and rotateScrollWheel much later; a missing second
            // wheel is reported only after everything in between succeeded.
            HorizontalProgressWheelView horizontalWheel = ViewBindings.findChildViewById(rootView, id);
            if (horizontalWheel == null) {
                break missingId;
            }
            id = R.id.iconTextFilter;
            TextView iconTextFilter = ViewBindings.findChildViewById(rootView, id);
            if (iconTextFilter == null) {
                break missingId;
            }
            id = R.id.iconTextRotate;
            TextView iconTextRotate = ViewBindings.findChildViewById(rootView, id);
            if (iconTextRotate == null) {
                break missingId;
            }
            id = R.id.includeLoading;
            // Fetched as a plain View because it is only passed on to the nested bind, not stored.
            View includeLoading = ViewBindings.findChildViewById(rootView, id);
            if (includeLoading == null) {
                break missingId;
            }
            // May throw its own NullPointerException naming ivIconEdit or tvNoEdit, or
            // ClassCastException if the included root is not a ConstraintLayout; either escapes
            // this bind before ivCancelEdit and the lookups after it run.
            ItemIconTextBinding binding_includeLoading = ItemIconTextBinding.bind(includeLoading);
            // From here on id is reassigned again, so a later failure reports ids of this layout,
            // not of the include.
            id = R.id.ivCancelEdit;
            ImageView ivCancelEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivCancelEdit == null) {
                break missingId;
            }
            id = R.id.ivDoneEdit;
            ImageView ivDoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivDoneEdit == null) {
                break missingId;
            }
            id = R.id.ivPreviewEdit;
            ImageView ivPreviewEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewEdit == null) {
                break missingId;
            }
            id = R.id.layoutAdsContainer;
            ConstraintLayout layoutAdsContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdsContainer == null) {
                break missingId;
            }
            id = R.id.layoutAdsEdit;
            LinearLayout layoutAdsEdit = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdsEdit == null) {
                break missingId;
            }
            id = R.id.layoutCrop;
            ConstraintLayout layoutCrop = ViewBindings.findChildViewById(rootView, id);
            if (layoutCrop == null) {
                break missingId;
            }
            id = R.id.layoutFilter;
            ConstraintLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilter == null) {
                break missingId;
            }
            id = R.id.layoutRotate;
            ConstraintLayout layoutRotate = ViewBindings.findChildViewById(rootView, id);
            if (layoutRotate == null) {
                break missingId;
            }
            id = R.id.lineEdit;
            View lineEdit = ViewBindings.findChildViewById(rootView, id);
            if (lineEdit == null) {
                break missingId;
            }
            id = R.id.llAdsEdit;
            LinearLayout llAdsEdit = ViewBindings.findChildViewById(rootView, id);
            if (llAdsEdit == null) {
                break missingId;
            }
            id = R.id.loadingAdsEdit;
            FrameLayout loadingAdsEdit = ViewBindings.findChildViewById(rootView, id);
            if (loadingAdsEdit == null) {
                break missingId;
            }
            id = R.id.loadingText;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }
            id = R.id.nativeAdCta;
            // Declared as Button, so a non-Button view under nativeAdCta fails with
            // ClassCastException.
            Button nativeAdCta = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdCta == null) {
                break missingId;
            }
            id = R.id.nativeAdTitle;
            TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdTitle == null) {
                break missingId;
            }
            id = R.id.nativeAdView;
            NativeAdLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }
            id = R.id.rcvFilter;
            RecyclerView rcvFilter = ViewBindings.findChildViewById(rootView, id);
            if (rcvFilter == null) {
                break missingId;
            }
            id = R.id.rotateScrollWheel;
            HorizontalProgressWheelView rotateScrollWheel = ViewBindings.findChildViewById(rootView, id);
            if (rotateScrollWheel == null) {
                break missingId;
            }
            id = R.id.rulerDivider;
            View rulerDivider = ViewBindings.findChildViewById(rootView, id);
            if (rulerDivider == null) {
                break missingId;
            }
            id = R.id.tabEdit;
            LinearLayout tabEdit = ViewBindings.findChildViewById(rootView, id);
            if (tabEdit == null) {
                break missingId;
            }
            id = R.id.tvCropTitle;
            TextViewMedium tvCropTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCropTitle == null) {
                break missingId;
            }
            id = R.id.tvRotationProgress;
            TextViewSemiBold tvRotationProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvRotationProgress == null) {
                break missingId;
            }
            id = R.id.uCropView;
            // Last lookup; once it succeeds every field is non-null.
            UCropView uCropView = ViewBindings.findChildViewById(rootView, id);
            if (uCropView == null) {
                break missingId;
            }
            // binding_includeLoading, not the raw include view, goes into the includeLoading slot;
            // arguments are positional and many share a type, so reordering them compiles but
            // crosses fields.
            return new ScreenMainBinding((ConstraintLayout) rootView, barCrop, barFilter, barRotate, bottomEdit, btnCancelEdit, btnCancelRotation, btnCrop, btnCrop11, btnCrop169, btnCrop32, btnCrop34, btnCropOriginal, btnDoneEdit, btnFilter, btnRotate, btnRotate90, frameContainer, horizontalWheel, iconTextFilter, iconTextRotate, binding_includeLoading, ivCancelEdit, ivDoneEdit, ivPreviewEdit, layoutAdsContainer, layoutAdsEdit, layoutCrop, layoutFilter, layoutRotate, lineEdit, llAdsEdit, loadingAdsEdit, loadingText, nativeAdCta, nativeAdTitle, nativeAdView, rcvFilter, rotateScrollWheel, rulerDivider, tabEdit, tvCropTitle, tvRotationProgress, uCropView);
        }
        // Reached only through a break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type thrown for any missing view, though nothing was
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
