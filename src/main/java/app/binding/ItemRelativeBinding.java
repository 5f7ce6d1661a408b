package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.common.text.TextViewBold;

public final class ItemRelativeBinding implements d.a0.a {

    public final RelativeLayout rootView;

    public final View view_folder;

    public final FrameLayout ad_choices_container;

    public final RecyclerView recyclerView;

    public final ImageView iconAdd;

    public final RelativeLayout rl_folder;

    /**
     * Fields take renamed arguments: view_folder comes from lineLayer, ad_choices_container from
     * adChoicesContainer, and recyclerView from rcyCategorys. rootView and rl_folder are both
     * RelativeLayout, so swapping them compiles.
     */
    public ItemRelativeBinding(
            RelativeLayout rootView,
                                View lineLayer,
                                FrameLayout adChoicesContainer,
                                RecyclerView rcyCategorys,
                                ImageView iconAdd,
                                TextViewBold ivWallpapers,
                                RelativeLayout rl_folder) {
        this.rootView = rootView;
        this.view_folder = lineLayer;
        this.ad_choices_container = adChoicesContainer;
        this.recyclerView = rcyCategorys;
        this.iconAdd = iconAdd;
        this.rl_folder = rl_folder;
    }

    @Override
    public View b() {
        return rootView;
    }

}
