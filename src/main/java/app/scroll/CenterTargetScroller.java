package app.scroll;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import d.s.b.r;
import d.s.b.v;

/**
 * Scrolls so the target view ends up centered, handing the offset math to
 * CenterScrollHelper.distanceToCenter.
 */
public final class CenterTargetScroller extends r {

    public final CenterScrollHelper helper;
    public final RecyclerView.l_2 layoutManager;

    public CenterTargetScroller(
            CenterScrollHelper helper,
            RecyclerView.l_2 layoutManager,
            Context context) {
        super(context);
        this.helper = helper;
        this.layoutManager = layoutManager;
    }

    @Override
    public void f(View targetView, RecyclerView.x state,
                     RecyclerView.w.a action) {
        // Each axis stays at 0 when its check fails, so only the checked axes move.
        int[] delta = new int[2];
        if (layoutManager.f()) {
            delta[0] = helper.distanceToCenter(layoutManager, targetView, new v(layoutManager));
        }
        // Both axes are measured with a horizontal orientation helper.
        if (layoutManager.g()) {
            delta[1] = helper.distanceToCenter(layoutManager, targetView, new v(layoutManager));
        }
        // The duration is fixed at 200 whatever the distance.
        action.b(
                delta[0],
                delta[1],
                /* duration= */ 200,
                j);
    }

    /** A lower value is faster. */
    @Override
    public float i(DisplayMetrics displayMetrics) {
        // The same 0.015 is returned on every display; displayMetrics is never read.
        return 15f / 1000f;
    }
}
