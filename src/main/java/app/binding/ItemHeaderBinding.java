/*
 * Holds a header view tree's root, two images, a title and a divider as final fields. Unlike the
 * other bindings here, it has no inflate or bind factory. The caller finds every view itself and
 * passes them in the constructor's parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velmelix.common.text.TextViewBold;
import com.velmelix.common.text.TextViewMedium;
import com.velmelix.common.text.TextViewSemiBold;

public final class ItemHeaderBinding implements ViewBinding {

    public final ImageView startImage;
    public final ImageView endImage;
    public final TextViewMedium textTitle;
    public final View divider;
    public final RelativeLayout rootView;

    public ItemHeaderBinding(
            RelativeLayout rootView,
            ConstraintLayout firstContainer,
            ConstraintLayout secondContainer,
            ImageView firstIcon,
            ImageView secondIcon,
            ImageView thirdIcon,
            ImageView startImage,
            ImageView endImage,
            TextViewMedium textTitle,
            TextViewSemiBold textSubtitle,
            TextViewBold textSection,
            TextViewBold textName,
            TextViewBold textTime,
            View divider
    ) {
        // Plain assignments without null checks; getRoot returns rootView exactly as passed.
        this.rootView = rootView;
        this.startImage = startImage;
        this.endImage = endImage;
        this.textTitle = textTitle;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
