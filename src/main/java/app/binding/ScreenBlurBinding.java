package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velmelix.common.BackgroundView;
import com.velmelix.common.customview.CustomBorderViewGroup;
import com.velmelix.common.text.TextViewSemiBold;

import studio.orchard.blurview.BlurView;

/**
 * Binding for a blur panel; DialogDetailBinding holds one of these as includedPanel. Its root is a
 * ConstraintLayout holding a BlurView, four RecyclerViews and several labels.
 */
public final class ScreenBlurBinding implements ViewBinding {

    public final BlurView blurView;
    public final TextViewSemiBold firstLabel;
    public final TextViewSemiBold secondLabel;
    public final ImageView iconImage;
    public final TextViewSemiBold thirdLabel;
    public final TextView infoText;
    public final TextViewSemiBold fourthLabel;
    public final ConstraintLayout innerLayout;
    public final FrameLayout firstFrame;
    public final BackgroundView backgroundView;
    public final FrameLayout secondFrame;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final RecyclerView fourthList;
    public final RelativeLayout panelLayout;
    public final CustomBorderViewGroup customBorder;
    public final ConstraintLayout bottomLayout;
    public final TextViewSemiBold fifthLabel;
    public final ConstraintLayout rootView;

    /**
     * Parameters are positional. The four RecyclerView parameters sit side by side, and five
     * labels share the TextViewSemiBold type. Swapped arguments compile but bind the wrong lists
     * or labels, so match the order given here.
     */
    public ScreenBlurBinding(
            ConstraintLayout rootView,
            BlurView blurView,
            TextViewSemiBold firstLabel,
            TextViewSemiBold secondLabel,
            ImageView iconImage,
            TextViewSemiBold thirdLabel,
            TextView infoText,
            TextViewSemiBold fourthLabel,
            ConstraintLayout innerLayout,
            FrameLayout firstFrame,
            BackgroundView backgroundView,
            FrameLayout secondFrame,
            RecyclerView firstList,
            RecyclerView secondList,
            RecyclerView thirdList,
            RecyclerView fourthList,
            RelativeLayout panelLayout,
            CustomBorderViewGroup customBorder,
            ConstraintLayout bottomLayout,
            TextViewSemiBold fifthLabel
    ) {
        // Every field is final and set once; the constructor performs no null checks.
        this.rootView = rootView;
        this.blurView = blurView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.iconImage = iconImage;
        this.thirdLabel = thirdLabel;
        this.infoText = infoText;
        this.fourthLabel = fourthLabel;
        this.innerLayout = innerLayout;
        this.firstFrame = firstFrame;
        this.backgroundView = backgroundView;
        this.secondFrame = secondFrame;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.panelLayout = panelLayout;
        this.customBorder = customBorder;
        this.bottomLayout = bottomLayout;
        this.fifthLabel = fifthLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
