package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.velmelix.common.text.TextViewMedium;
import com.velmelix.common.text.TextViewSemiBold;
import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * greatSq holds a nested ItemIconTextBinding rather than a plain view.
 */
public final class ScreenMainBinding implements d.a0.a {

    public final ConstraintLayout rootView;

    public final TextViewMedium header;

    public final ImageView ivGrid;

    public final ImageView ivBg;

    public final TextViewMedium textViewMed1;

    public final TextViewMedium textViewMed2;

    public final TextViewMedium textViewMed3;

    public final TextViewMedium textViewMed4;

    public final TextViewMedium textViewMed5;

    public final TextViewMedium textViewMed6;

    public final ImageView greatGrid0;

    public final ImageView greatGrid1;

    public final ImageView greatGrid2;

    public final ItemIconTextBinding greatSq;

    public final ImageView ivNext;

    public final ImageView ivLast;

    public final ImageView btnRotate;

    public final LinearLayout greatFont;

    public final ConstraintLayout footer;

    public final ConstraintLayout ivRtlScale;

    public final ConstraintLayout sticker;

    public final View ivRings;

    public final FrameLayout editLayoutView;

    public final RecyclerView recycler;

    public final HorizontalProgressWheelView progressRotation;

    public final View label;

    public final TextViewMedium headerMessage;

    public final TextViewSemiBold header3;

    public final UCropView tv_label;

    /**
     * There are forty-four positional parameters, many of the same type, so a shifted argument
     * usually still compiles. Fields take their values under other names: textViewMed2 to
     * textViewMed6 come from textViewMed63 to textViewMed67, greatGrid0 to greatGrid2 from
     * ivBackground1 to ivBackground3, btnRotate from icCancel, greatFont from blurTopLayout,
     * footer from top_Layout, ivRtlScale from rlConMain, sticker from mainLayout, ivRings from
     * view, and editLayoutView from fLayout.
     */
    public ScreenMainBinding(
            ConstraintLayout rootView,
                              LinearLayout linear,
                              RelativeLayout relative,
                              ConstraintLayout constraint,
                              RelativeLayout relative_bg,
                              TextViewMedium header,
                              ImageView ivGrid,
                              ImageView ivBg,
                              TextViewMedium textViewMed,
                              TextViewMedium textViewMed63,
                              TextViewMedium textViewMed64,
                              TextViewMedium textViewMed65,
                              TextViewMedium textViewMed66,
                              TextViewMedium textViewMed67,
                              ImageView ivBackground1,
                              ImageView ivBackground2,
                              ImageView ivBackground3,
                              ConstraintLayout sticker_view,
                              HorizontalProgressWheelView tv_miss,
                              TextView mc_header,
                              TextView loading,
                              ItemIconTextBinding greatSq,
                              ImageView ivNext,
                              ImageView ivLast,
                              ImageView icCancel,
                              ConstraintLayout greatGif,
                              LinearLayout blurTopLayout,
                              ConstraintLayout top_Layout,
                              ConstraintLayout rlConMain,
                              ConstraintLayout mainLayout,
                              View view,
                              LinearLayout textLayout,
                              FrameLayout fLayout,
                              TextView mcTextviewHeader,
                              Button btnFinish,
                              TextView cErrorLayoutCl,
                              NativeAdLayout nativeNativeAdLayout,
                              RecyclerView recycler,
                              HorizontalProgressWheelView ruler,
                              View label,
                              LinearLayout ucropLayout,
                              TextViewMedium headerMessage,
                              TextViewSemiBold header3,
                              UCropView tv_label) {
        this.rootView = rootView;
        this.header = header;
        this.ivGrid = ivGrid;
        this.ivBg = ivBg;
        this.textViewMed1 = textViewMed;
        this.textViewMed2 = textViewMed63;
        this.textViewMed3 = textViewMed64;
        this.textViewMed4 = textViewMed65;
        this.textViewMed5 = textViewMed66;
        this.textViewMed6 = textViewMed67;
        this.greatGrid0 = ivBackground1;
        this.greatGrid1 = ivBackground2;
        this.greatGrid2 = ivBackground3;
        this.greatSq = greatSq;
        this.ivNext = ivNext;
        this.ivLast = ivLast;
        this.btnRotate = icCancel;
        this.greatFont = blurTopLayout;
        this.footer = top_Layout;
        this.ivRtlScale = rlConMain;
        this.sticker = mainLayout;
        this.ivRings = view;
        this.editLayoutView = fLayout;
        this.recycler = recycler;
        // progressRotation takes ruler, not tv_miss, though both are HorizontalProgressWheelView
        // and either would compile here.
        this.progressRotation = ruler;
        this.label = label;
        this.headerMessage = headerMessage;
        this.header3 = header3;
        this.tv_label = tv_label;
    }

    @Override
    public View b() {
        return rootView;
    }
}
