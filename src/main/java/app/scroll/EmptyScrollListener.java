package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

import i.r.b.o_2;

/**
 * Both overrides do nothing beyond the o_2.f call on recyclerView.
 */
public final class EmptyScrollListener extends RecyclerView.q {

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        o_2.f(recyclerView, "recyclerView");
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        o_2.f(recyclerView, "recyclerView");
    }
}
