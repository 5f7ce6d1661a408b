package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velmelix.common.BackgroundView;
import com.velmelix.common.text.TextViewMedium;
import com.velmelix.common.text.TextViewRegular;
import com.velmelix.igallery.customview.SnappyRecyclerView;
import com.velmelix.igallery.ui.presentation.newcode.VerticalDragLayout;

/**
 * Holds the views of the album screen. Its root is a RelativeLayout rather than the
 * ConstraintLayout used by most bindings here. Fields are final and set once, and nothing is
 * checked for null.
 */
public final class AlbumScreenBinding implements ViewBinding {

    public final BackgroundView backgroundView;
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeTop;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView textView;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    /**
     * dragLayout and recyclerView use the app's own view classes, so the layout must declare those
     * exact types for a caller to supply them here.
     */
    public final VerticalDragLayout dragLayout;
    public final FrameLayout frameLayout;
    public final ImageView sixthImage;
    public final ItemIconTitleBinding includedBar;
    public final SnappyRecyclerView recyclerView;
    public final RelativeLayout relativeBottom;
    public final TextViewMedium mediumText;
    public final TextViewRegular regularText;
    public final View divider;
    public final RelativeLayout relativeExtra;
    public final ViewPager2 viewPager;
    public final RelativeLayout rootView;

    /**
     * Arguments are positional and many share a type, so keep call sites in this exact order.
     * There are six ImageView parameters and four RelativeLayouts counting rootView. A reordered
     * call compiles and silently binds the wrong view.
     */
    public AlbumScreenBinding(
            RelativeLayout rootView,
            BackgroundView backgroundView,
            LinearLayout linearLayout,
            RelativeLayout relativeTop,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            TextView textView,
            ImageView fourthImage,
            ImageView fifthImage,
            VerticalDragLayout dragLayout,
            FrameLayout frameLayout,
            ImageView sixthImage,
            ItemIconTitleBinding includedBar,
            SnappyRecyclerView recyclerView,
            RelativeLayout relativeBottom,
            TextViewMedium mediumText,
            TextViewRegular regularText,
            View divider,
            RelativeLayout relativeExtra,
            ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.linearLayout = linearLayout;
        this.relativeTop = relativeTop;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.textView = textView;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.dragLayout = dragLayout;
        this.frameLayout = frameLayout;
        this.sixthImage = sixthImage;
        this.includedBar = includedBar;
        this.recyclerView = recyclerView;
        this.relativeBottom = relativeBottom;
        this.mediumText = mediumText;
        this.regularText = regularText;
        this.divider = divider;
        this.relativeExtra = relativeExtra;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root as a plain View. Callers needing RelativeLayout methods can read the
     * rootView field instead of casting.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
