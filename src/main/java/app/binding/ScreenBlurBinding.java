/*
 * Gives typed access to the views of the layout_gallery layout, whose root must be a
 * ConstraintLayout. inflate builds a standalone tree, and DialogDetailBinding.bind also passes the
 * view it finds under frGallery straight to bind. Either way, bind checks twenty ids beneath the
 * given root in alphabetical order and throws a NullPointerException naming the first one missing.
 * So when the binding is nested, a gallery id can be the one reported for a failed fragment_main
 * bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmelix.common.BackgroundView;
import com.velmelix.common.customview.CustomBorderViewGroup;
import com.velmelix.common.text.TextViewSemiBold;
import com.velmelix.iphoto.photoios.iphonegallery.R;
import studio.orchard.blurview.BlurView;

public final class ScreenBlurBinding implements ViewBinding {

    /**
     * Root of the bound tree. When nested in DialogDetailBinding, this is the frGallery view
     * itself, so that view must be a ConstraintLayout or the cast in bind throws.
     */
    public final ConstraintLayout rootView;

    /**
     * BlurView from the imported blur library, taken as the layout declares it; nothing here
     * configures the blur.
     */
    public final BlurView blurViewGallery;

    /**
     * btnAllMedia, btnDay, btnMonth and btnYear share one type and sit apart in the constructor,
     * so a swap among them compiles unnoticed.
     */
    public final TextViewSemiBold btnAllMedia;

    public final TextViewSemiBold btnDay;

    public final ImageView btnGalleryMore;

    public final TextViewSemiBold btnMonth;

    public final TextView btnSelect;

    public final TextViewSemiBold btnYear;

    public final ConstraintLayout clGalleryTop;

    public final TextView dateText;

    /**
     * frameCategory, frameCategory1 and frameCategory2 are three separate views; frameCategory1 is
     * a BackgroundView and the other two are FrameLayouts.
     */
    public final FrameLayout frameCategory;

    public final BackgroundView frameCategory1;

    public final FrameLayout frameCategory2;

    /**
     * rcvDay, rcvMedia, rcvMonth and rcvYear are four RecyclerViews, each with its own lookup. The
     * binding sets no adapters or layout managers on them.
     */
    public final RecyclerView rcvDay;

    public final RecyclerView rcvMedia;

    public final RecyclerView rcvMonth;

    public final RecyclerView rcvYear;

    public final RelativeLayout rlContentGallery;

    /**
     * CustomBorderViewGroup as declared in the layout; bind fails with ClassCastException if
     * another class sits under tbCategory.
     */
    public final CustomBorderViewGroup tbCategory;

    public final ConstraintLayout tbGallery;

    public final TextViewSemiBold tvSelect;

    /** Arguments follow the layout's view ids in alphabetical order (layout_gallery.xml). */
    public ScreenBlurBinding(
            ConstraintLayout rootView,
            BlurView blurViewGallery,
            TextViewSemiBold btnAllMedia,
            TextViewSemiBold btnDay,
            ImageView btnGalleryMore,
            TextViewSemiBold btnMonth,
            TextView btnSelect,
            TextViewSemiBold btnYear,
            ConstraintLayout clGalleryTop,
            TextView dateText,
            FrameLayout frameCategory,
            BackgroundView frameCategory1,
            FrameLayout frameCategory2,
            RecyclerView rcvDay,
            RecyclerView rcvMedia,
            RecyclerView rcvMonth,
            RecyclerView rcvYear,
            RelativeLayout rlContentGallery,
            CustomBorderViewGroup tbCategory,
            ConstraintLayout tbGallery,
            TextViewSemiBold tvSelect) {
        // Stores each argument unchanged without null checks; bind is what guarantees all twenty
        // views are present.
        this.rootView = rootView;
        this.blurViewGallery = blurViewGallery;
        this.btnAllMedia = btnAllMedia;
        this.btnDay = btnDay;
        this.btnGalleryMore = btnGalleryMore;
        this.btnMonth = btnMonth;
        this.btnSelect = btnSelect;
        this.btnYear = btnYear;
        this.clGalleryTop = clGalleryTop;
        this.dateText = dateText;
        this.frameCategory = frameCategory;
        this.frameCategory1 = frameCategory1;
        this.frameCategory2 = frameCategory2;
        this.rcvDay = rcvDay;
        this.rcvMedia = rcvMedia;
        this.rcvMonth = rcvMonth;
        this.rcvYear = rcvYear;
        this.rlContentGallery = rlContentGallery;
        this.tbCategory = tbCategory;
        this.tbGallery = tbGallery;
        this.tvSelect = tvSelect;
    }

    /**
     * Returns the ConstraintLayout passed in. For a nested binding, that is the included frGallery
     * view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the root has no container LayoutParams yet.
     */
    @NonNull
    public static ScreenBlurBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent.addView runs only when attachToParent is true, so parent must be non-null in that
     * case.
     */
    @NonNull
    public static ScreenBlurBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.layout_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes any existing tree of this layout, including an included copy inside another layout,
     * and creates no views.
     */
    @NonNull
    public static ScreenBlurBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // A null lookup breaks out to the throw below; success returns from inside. Example: a
        // view with none of these ids fails on blurViewGallery, which is checked first.
        missingId: {
            id = R.id.blurViewGallery;
            // findChildViewById searches beneath rootView, not rootView itself. The generic result
            // is cast to the declared type on assignment, so a mismatched class throws
            // ClassCastException.
            BlurView blurViewGallery = ViewBindings.findChildViewById(rootView, id);
            if (blurViewGallery == null) {
                break missingId;
            }
            id = R.id.btnAllMedia;
            TextViewSemiBold btnAllMedia = ViewBindings.findChildViewById(rootView, id);
            if (btnAllMedia == null) {
                break missingId;
            }
            id = R.id.btnDay;
            TextViewSemiBold btnDay = ViewBindings.findChildViewById(rootView, id);
            if (btnDay == null) {
                break missingId;
            }
            id = R.id.btnGalleryMore;
            ImageView btnGalleryMore = ViewBindings.findChildViewById(rootView, id);
            if (btnGalleryMore == null) {
                break missingId;
            }
            id = R.id.btnMonth;
            TextViewSemiBold btnMonth = ViewBindings.findChildViewById(rootView, id);
            if (btnMonth == null) {
                break missingId;
            }
            id = R.id.btnSelect;
            TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }
            id = R.id.btnYear;
            TextViewSemiBold btnYear = ViewBindings.findChildViewById(rootView, id);
            if (btnYear == null) {
                break missingId;
            }
            id = R.id.clGalleryTop;
            ConstraintLayout clGalleryTop = ViewBindings.findChildViewById(rootView, id);
            if (clGalleryTop == null) {
                break missingId;
            }
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.frameCategory;
            FrameLayout frameCategory = ViewBindings.findChildViewById(rootView, id);
            if (frameCategory == null) {
                break missingId;
            }
            id = R.id.frameCategory1;
            BackgroundView frameCategory1 = ViewBindings.findChildViewById(rootView, id);
            if (frameCategory1 == null) {
                break missingId;
            }
            id = R.id.frameCategory2;
            FrameLayout frameCategory2 = ViewBindings.findChildViewById(rootView, id);
            if (frameCategory2 == null) {
                break missingId;
            }
            id = R.id.rcvDay;
            RecyclerView rcvDay = ViewBindings.findChildViewById(rootView, id);
            if (rcvDay == null) {
                break missingId;
            }
            id = R.id.rcvMedia;
            RecyclerView rcvMedia = ViewBindings.findChildViewById(rootView, id);
            if (rcvMedia == null) {
                break missingId;
            }
            id = R.id.rcvMonth;
            RecyclerView rcvMonth = ViewBindings.findChildViewById(rootView, id);
            if (rcvMonth == null) {
                break missingId;
            }
            id = R.id.rcvYear;
            RecyclerView rcvYear = ViewBindings.findChildViewById(rootView, id);
            if (rcvYear == null) {
                break missingId;
            }
            id = R.id.rlContentGallery;
            RelativeLayout rlContentGallery = ViewBindings.findChildViewById(rootView, id);
            if (rlContentGallery == null) {
                break missingId;
            }
            id = R.id.tbCategory;
            CustomBorderViewGroup tbCategory = ViewBindings.findChildViewById(rootView, id);
            if (tbCategory == null) {
                break missingId;
            }
            id = R.id.tbGallery;
            ConstraintLayout tbGallery = ViewBindings.findChildViewById(rootView, id);
            if (tbGallery == null) {
                break missingId;
            }
            id = R.id.tvSelect;
            TextViewSemiBold tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }
            // Constructor order must be followed exactly. The four RecyclerViews are adjacent and
            // share a type, so a swap among them compiles and wires the wrong list.
            return new ScreenBlurBinding((ConstraintLayout) rootView, blurViewGallery, btnAllMedia, btnDay, btnGalleryMore, btnMonth, btnSelect, btnYear, clGalleryTop, dateText, frameCategory, frameCategory1, frameCategory2, rcvDay, rcvMedia, rcvMonth, rcvYear, rlContentGallery, tbCategory, tbGallery, tvSelect);
        }
        // getResourceName gives the failed id's package:type/entry name, e.g. one ending in
        // id/tvSelect when only the last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked exception, so neither this bind nor the nesting bind in DialogDetailBinding
        // needs a try block; it propagates out through the nesting call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
