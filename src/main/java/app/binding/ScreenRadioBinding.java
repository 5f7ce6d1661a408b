package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmelix.common.text.TextViewMedium;
import com.velmelix.common.text.TextViewRegular;

public final class ScreenRadioBinding implements d.a0.a {

    public final ConstraintLayout rootView;

    public final ConstraintLayout bottom;

    public final ConstraintLayout main;

    public final RadioButton rb_portrait;

    public final RadioButton rb_landscape;

    public final TextViewMedium tv_undo;

    public final TextViewRegular tv_select_items;

    public final TextViewMedium tv_done;

    public final TextViewRegular tv_cancel;

    public final View view;

    public final View antiqueWhitePlaceholderView;

    /**
     * Fields are filled by position, not by name: bottom comes from panelAndroidConstraintLayout,
     * main from panelTwoConstraintLayout, tv_cancel from tvCancelTextViewRegular, and
     * antiqueWhitePlaceholderView from containerView. The several ConstraintLayout, TextViewMedium
     * and TextViewRegular parameters share types, so a swapped argument still compiles and binds
     * the wrong view.
     */
    public ScreenRadioBinding(
            ConstraintLayout rootView,
                               ConstraintLayout panelAndroidConstraintLayout,
                               ConstraintLayout panelTwoConstraintLayout,
                               RadioButton rbPortrait,
                               RadioButton rbLandscape,
                               ConstraintLayout bottomMenuLayout,
                               TextViewMedium tvUndo,
                               TextViewRegular tvSelectItems,
                               TextViewMedium tvDone,
                               TextViewRegular tvCancelTextViewRegular,
                               TextViewRegular versionTextViewRegular,
                               TextViewMedium buildTextViewMedium,
                               View view,
                               View containerView) {
        this.rootView = rootView;
        this.bottom = panelAndroidConstraintLayout;
        this.main = panelTwoConstraintLayout;
        this.rb_portrait = rbPortrait;
        this.rb_landscape = rbLandscape;
        this.tv_undo = tvUndo;
        this.tv_select_items = tvSelectItems;
        this.tv_done = tvDone;
        this.tv_cancel = tvCancelTextViewRegular;
        this.view = view;
        this.antiqueWhitePlaceholderView = containerView;
    }

    @Override
    public View b() {
        return rootView;
    }

}
