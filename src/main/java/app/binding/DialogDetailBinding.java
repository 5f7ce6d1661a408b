package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velmelix.common.text.TextViewMedium;

import studio.orchard.blurview.BlurView;

/**
 * Holds direct references to the views of one dialog layout, so callers reach each child without
 * repeated lookups. Every field is final and assigned once in the constructor. The constructor
 * checks nothing, so a null argument stays null in its field.
 */
public final class DialogDetailBinding implements ViewBinding {

    public final BlurView blurView;
    public final RelativeLayout contentLayout;
    public final ImageView imageBackground;
    public final RelativeLayout sheetLayout;
    public final RelativeLayout bottomBar;
    public final ImageView imageIcon;
    public final RelativeLayout headerLayout;
    public final FrameLayout frameTop;
    public final FrameLayout frameMiddle;
    public final FrameLayout frameBottom;
    /**
     * includedPanel is a nested binding for an included layout, as are includedHeader and
     * includedFooter. Reach their children through those bindings rather than through this class.
     */
    public final ScreenBlurBinding includedPanel;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ItemIconTitleBinding includedHeader;
    public final ItemPanelBinding includedFooter;
    public final View divider;
    public final FrameLayout thirdFrame;
    public final RelativeLayout firstPanel;
    public final FrameLayout fourthFrame;
    public final RelativeLayout secondPanel;
    public final TextViewMedium titleText;
    public final TextViewMedium subtitleText;
    public final TextViewMedium labelOne;
    public final TextViewMedium labelTwo;
    public final TextViewMedium labelThree;
    public final ConstraintLayout rootView;

    /**
     * Arguments are positional, and many neighbours share a type, such as the three frames after
     * headerLayout and the four images after secondFrame. A reordered call still compiles and
     * silently binds the wrong view.
     */
    public DialogDetailBinding(
            ConstraintLayout rootView,
            BlurView blurView,
            RelativeLayout contentLayout,
            ImageView imageBackground,
            RelativeLayout sheetLayout,
            RelativeLayout bottomBar,
            ImageView imageIcon,
            RelativeLayout headerLayout,
            FrameLayout frameTop,
            FrameLayout frameMiddle,
            FrameLayout frameBottom,
            ScreenBlurBinding includedPanel,
            FrameLayout firstFrame,
            FrameLayout secondFrame,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            ImageView fourthImage,
            ItemIconTitleBinding includedHeader,
            ItemPanelBinding includedFooter,
            View divider,
            FrameLayout thirdFrame,
            RelativeLayout firstPanel,
            FrameLayout fourthFrame,
            RelativeLayout secondPanel,
            TextViewMedium titleText,
            TextViewMedium subtitleText,
            TextViewMedium labelOne,
            TextViewMedium labelTwo,
            TextViewMedium labelThree
    ) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.contentLayout = contentLayout;
        this.imageBackground = imageBackground;
        this.sheetLayout = sheetLayout;
        this.bottomBar = bottomBar;
        this.imageIcon = imageIcon;
        this.headerLayout = headerLayout;
        this.frameTop = frameTop;
        this.frameMiddle = frameMiddle;
        this.frameBottom = frameBottom;
        this.includedPanel = includedPanel;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.includedHeader = includedHeader;
        this.includedFooter = includedFooter;
        this.divider = divider;
        this.thirdFrame = thirdFrame;
        this.firstPanel = firstPanel;
        this.fourthFrame = fourthFrame;
        this.secondPanel = secondPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    /**
     * Returns the root that holds the other views, so attaching it brings the whole dialog along.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
