/*
 * A LinearSmoothScroller that, once the target view is laid out, replaces the default final
 * adjustment with one that puts the view's centre on the list's centre, using
 * CenterScrollHelper.distanceToCenter per axis.
 */
package app.scroll;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;

public final class CenterTargetScroller extends LinearSmoothScroller {

    public final CenterScrollHelper helper;
    public final RecyclerView.LayoutManager layoutManager;

    public CenterTargetScroller(
            CenterScrollHelper helper,
            RecyclerView.LayoutManager layoutManager,
            Context context) {
        super(context);
        this.helper = helper;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onTargetFound(View targetView, RecyclerView.State state,
                     RecyclerView.SmoothScroller.Action action) {
        // Stays 0 on any axis the layout manager cannot scroll, so action.update moves only along
        // supported axes.
        int[] delta = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            delta[0] = helper.distanceToCenter(layoutManager, targetView, OrientationHelper.createHorizontalHelper(layoutManager));
        }
        // Each axis is measured with the orientation helper for that axis.
        if (layoutManager.canScrollVertically()) {
            delta[1] = helper.distanceToCenter(layoutManager, targetView, OrientationHelper.createVerticalHelper(layoutManager));
        }
        // A fixed 200 ms with the inherited decelerate interpolator, whatever the distance.
        action.update(
                delta[0],
                delta[1],
                /* duration= */ 200,
                mDecelerateInterpolator);
    }

    /** A lower value is faster. */
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 0.015 ms per pixel regardless of screen density, so seeking 1000 px toward an off-screen
        // target takes about 15 ms.
        return 15f / 1000f;
    }
}
