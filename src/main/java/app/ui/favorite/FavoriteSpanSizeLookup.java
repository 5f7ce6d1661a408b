/*
 * Grid span rule for the favorites list: with exactly two media, every cell takes 3 spans;
 * otherwise positions 0, 4, 8 and every other multiple of 4 take 3, and the rest take 1.
 */
package app.ui.favorite;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velmelix.igallery.ui.presentation.favorites.FavoriteFragment;

public final class FavoriteSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FavoriteFragment fragment;

    public FavoriteSpanSizeLookup(FavoriteFragment favoriteFragment) {
        this.fragment = favoriteFragment;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        if (this.fragment.mediaList.size() == 2 || position == 0 || position % 4 == 0) {
            return 3;
        }
        return 1;
    }
}
