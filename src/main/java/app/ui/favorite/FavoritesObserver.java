/*
 * Observer that rebuilds the favorites fragment's mediaList from each emitted list and refreshes
 * its adapter. The list is always cleared first, so a null or empty emission leaves it empty.
 * Otherwise it is refilled with a sorted copy, newest creation time first, and the whole adapter
 * is redrawn with notifyDataSetChanged when an adapter exists.
 */
package app.ui.favorite;

import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.favorites.FavoriteFragment;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FavoritesObserver implements Observer {
    public final FavoriteFragment fragment;

    public FavoritesObserver(FavoriteFragment favoriteFragment) {
        this.fragment = favoriteFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        FavoriteFragment favoriteFragment = this.fragment;
        List list = (List) value;
        Intrinsics.checkNotNullParameter(favoriteFragment, "this$0");
        favoriteFragment.mediaList.clear();
        boolean isEmpty = true;
        if (list != null && !list.isEmpty()) {
            isEmpty = false;
        }
        if (!isEmpty) {
            ArrayList<Media> mediaList = favoriteFragment.mediaList;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            mediaList.addAll(CollectionsKt.sortedWith(list, new CreatedTimeComparator()));
        }
        RecyclerView.Adapter adapter = favoriteFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
