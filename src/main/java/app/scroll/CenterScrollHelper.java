package app.scroll;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.s.b.v;
import d.s.b.x;

public final class CenterScrollHelper {

    public final void smoothScrollToPosition(LinearLayoutManager layoutManager, RecyclerView recyclerList, int item_index) {

        // item_index is set on the scroller before Z0 runs, so Z0 receives it already configured.
        RecyclerView.w scroller = new CenterTargetScroller(this,layoutManager, recyclerList.getContext());
        scroller.a_4 = item_index;
        layoutManager.Z0(scroller);
    }

    public final int distanceToCenter(RecyclerView.l_2 layoutManager, View targetView, x helper) {
        int childStart = helper.e(targetView);
        int childCenter = childStart + (helper.c(targetView) / 2);
        int spaceCenter;
        if (layoutManager.B()) {
            int containerStart = helper.k();
            spaceCenter = containerStart + (helper.l() / 2);
        } else {
            // When B() is false, helper must be a v instance; any other x type throws
            // ClassCastException here.
            spaceCenter = ((v) helper).a.q / 2;
        }
        return childCenter - spaceCenter;
    }
}
