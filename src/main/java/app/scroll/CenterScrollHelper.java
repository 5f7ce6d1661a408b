/*
 * Scrolls a RecyclerView so that a chosen adapter position ends up centred. smoothScrollToPosition
 * hands a CenterTargetScroller to the layout manager, and once the target view is laid out that
 * scroller calls distanceToCenter to get the remaining offset.
 */
package app.scroll;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.OrientationHelper;

public final class CenterScrollHelper {

    public final void smoothScrollToPosition(LinearLayoutManager layoutManager, RecyclerView recyclerList, int item_index) {

        // The scroller keeps this helper and layoutManager for the centring step.
        RecyclerView.SmoothScroller scroller = new CenterTargetScroller(this,layoutManager, recyclerList.getContext());
        scroller.setTargetPosition(item_index);
        layoutManager.startSmoothScroll(scroller);
    }

    public final int distanceToCenter(RecyclerView.LayoutManager layoutManager, View targetView, OrientationHelper helper) {
        int childStart = helper.getDecoratedStart(targetView);
        int childCenter = childStart + (helper.getDecoratedMeasurement(targetView) / 2);
        int spaceCenter;
        if (layoutManager.getClipToPadding()) {
            int containerStart = helper.getStartAfterPadding();
            spaceCenter = containerStart + (helper.getTotalSpace() / 2);
        } else {
            // Without clip-to-padding the centre is half the helper's end (the list's full size).
            spaceCenter = helper.getEnd() / 2;
        }
        // Positive when the child's centre lies past the container's; e.g. start-after-padding 16,
        // total space 1000 and a child starting at 400 with size 200 give 500 - 516 = -16.
        return childCenter - spaceCenter;
    }
}
