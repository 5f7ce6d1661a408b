// Stand-in for overscroll-decor's OverScrollDecoratorHelper (me.everything:overscroll-decor-android, not on Maven Central): the platform's edge over-scroll effect instead of the bounce.
package me.everything.android.ui.overscroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    private OverScrollDecoratorHelper() {
    }

    /** Lets the list show the over-scroll effect at both ends, whatever its orientation. */
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        // Ignores orientation and returns nothing, whereas the library returns an IOverScrollDecor
        // that gives a bounce effect.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
