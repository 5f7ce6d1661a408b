package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelix.common.text.TextViewMedium;
import com.velmelix.common.text.TextViewSemiBold;

/**
 * Binding for an album item with a ConstraintLayout root. It nests two included layouts, iconTitle
 * and toolbarLayout, whose children are reached through their own bindings.
 */
public final class ItemAlbumBinding implements ViewBinding {

    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final ConstraintLayout fourthLayout;
    public final ConstraintLayout fifthLayout;
    public final ConstraintLayout sixthLayout;
    public final RoundedImageView roundedImage;
    public final ItemIconTitleBinding iconTitle;
    public final ToolbarLayoutBinding toolbarLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout containerLayout;
    public final RelativeLayout headerLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextViewSemiBold semiBoldText;
    public final ConstraintLayout rootView;

    /**
     * Arguments are positional and many share a type. Seven ConstraintLayout parameters follow
     * rootView in a row, so a reordered call compiles but binds the wrong views. Keep call sites
     * in the same order as this list.
     */
    public ItemAlbumBinding(
            ConstraintLayout rootView,
            ConstraintLayout firstLayout,
            ConstraintLayout secondLayout,
            ConstraintLayout thirdLayout,
            ConstraintLayout fourthLayout,
            ConstraintLayout fifthLayout,
            ConstraintLayout sixthLayout,
            ConstraintLayout extraLayout,
            RoundedImageView roundedImage,
            ItemIconTitleBinding iconTitle,
            ToolbarLayoutBinding toolbarLayout,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            ImageView extraImage,
            ImageView fourthImage,
            FrameLayout frameLayout,
            LinearLayout linearLayout,
            RecyclerView recyclerView,
            ConstraintLayout containerLayout,
            RelativeLayout headerLayout,
            TextView firstText,
            TextView secondText,
            TextViewSemiBold semiBoldText,
            TextViewMedium mediumText
    ) {
        // Fields are final and set only here. None is checked, so a null argument leaves its field
        // null for the life of the binding.
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.roundedImage = roundedImage;
        this.iconTitle = iconTitle;
        this.toolbarLayout = toolbarLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.semiBoldText = semiBoldText;
    }

    /**
     * Returns the root passed to the constructor, not the root of either included binding.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
