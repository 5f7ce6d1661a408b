/*
 * Runnable that measures the favorites grid cell at a given position and stores its size and
 * on-screen location as the thumb size in the media action view model. It finds a view only if the
 * layout manager has laid out that position; otherwise it logs an error and stores nothing.
 */
package app.ui.favorite;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRelativeBinding;

import com.velmelix.igallery.model.domain.ThumbSizeMedia;
import com.velmelix.igallery.ui.presentation.favorites.FavoriteFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToItemTask implements Runnable {
    public final FavoriteFragment fragment;
    public final int position;

    public ScrollToItemTask(FavoriteFragment favoriteFragment, int position) {
        this.fragment = favoriteFragment;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FavoriteFragment favoriteFragment = this.fragment;
        int position = this.position;
        Intrinsics.checkNotNullParameter(favoriteFragment, "$this_initRcvMedia");
        ViewBinding viewBinding = favoriteFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        RecyclerView.LayoutManager layoutManager = ((ItemRelativeBinding) viewBinding).rcvMediaFavorite.getLayoutManager();
        View view = null;
        if (layoutManager != null) {
            // findViewByPosition returns null for positions that are not currently laid out, such
            // as ones still scrolled off screen.
            view = layoutManager.findViewByPosition(position);
        }
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The arguments go in the order width, height, then the top from location[1] before
            // the left from location[0].
            ThumbSizeMedia thumbSizeMedia = new ThumbSizeMedia(view.getWidth(), view.getHeight(), location[1], location[0]);
            favoriteFragment.getMediaActionViewModel().setThumbSize(thumbSizeMedia);
            return;
        }
        Log.e("TAG", "initRcvMedia FavoriteFragment: item null");
    }
}
