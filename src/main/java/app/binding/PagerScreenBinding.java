package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the views of a screen built around a ViewPager2, with a toolbar included through
 * ItemIconTitleBinding. All fields are final and set once by the constructor, which performs no
 * null checks.
 */
public final class PagerScreenBinding implements ViewBinding {

    public final ConstraintLayout constraintTop;
    public final ConstraintLayout constraintMiddle;
    public final ConstraintLayout constraintBottom;
    public final ConstraintLayout constraintExtra;
    public final TextView textView;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final ItemIconTitleBinding includedToolbar;
    public final ConstraintLayout constraintContent;
    public final LinearLayout linearLayout;
    public final ViewPager2 viewPager;
    public final ConstraintLayout rootView;

    public PagerScreenBinding(
            ConstraintLayout rootView,
            LinearLayout linearLayout,
            ConstraintLayout constraintTop,
            ConstraintLayout constraintMiddle,
            ConstraintLayout constraintBottom,
            ConstraintLayout constraintExtra,
            TextView textView,
            FrameLayout frameLayout,
            ImageView extraImage,
            ImageView secondExtraImage,
            ImageView imageView,
            ItemIconTitleBinding includedToolbar,
            ConstraintLayout constraintContent,
            ViewPager2 viewPager
    ) {
        // Parameter order differs from field order. Match arguments by position, since four
        // neighbouring parameters share the ConstraintLayout type and a swap would compile without
        // error.
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.constraintTop = constraintTop;
        this.constraintMiddle = constraintMiddle;
        this.constraintBottom = constraintBottom;
        this.constraintExtra = constraintExtra;
        this.textView = textView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.includedToolbar = includedToolbar;
        this.constraintContent = constraintContent;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
