package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velmelix.common.text.TextViewMedium;

/**
 * Binding for a section with a RecyclerView and three medium-weight texts under a LinearLayout
 * root. The three texts share a type, so arguments must follow firstText, secondText, thirdText.
 */
public final class ItemSectionBinding implements ViewBinding {

    public final RecyclerView recyclerView;
    public final TextViewMedium firstText;
    public final TextViewMedium secondText;
    public final TextViewMedium thirdText;
    public final LinearLayout rootView;

    public ItemSectionBinding(
            LinearLayout rootView,
            RecyclerView recyclerView,
            TextViewMedium firstText,
            TextViewMedium secondText,
            TextViewMedium thirdText
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
