/*
 * Runs LinearLayoutManager's layout pass with IndexOutOfBoundsException caught, logged and
 * dropped, so only that pass stops; any other exception still propagates.
 */
package com.velmelix.igallery.customview;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives the "Inconsistency detected" crash RecyclerView throws when
 * its adapter's data changes under a layout pass.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Nothing is rethrown, so logging the throwable is what keeps its stack trace in
            // logcat under this tag.
            Log.e("WrapContentLLM", "onLayoutChildren", e);
        }
    }
}
