/*
 * Lets a caller register a RecyclerView.OnScrollListener that has no effect on scrolling or state.
 */
package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both overrides do nothing beyond the null check on recyclerView.
 */
public final class EmptyScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Intrinsics.checkNotNullParameter throws when recyclerView is null, naming the parameter.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}
