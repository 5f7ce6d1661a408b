/*
 * Observer that, given a media id, scrolls the favorites grid to that item and then schedules a
 * ScrollToItemTask to measure it. A null id, or one not found in mediaList, does nothing.
 */
package app.ui.favorite;

import android.util.Log;
import android.view.View;

import app.binding.ItemRelativeBinding;

import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.favorites.FavoriteFragment;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ScrollToMediaObserver implements Observer {
    public final FavoriteFragment fragment;

    public ScrollToMediaObserver(FavoriteFragment favoriteFragment) {
        this.fragment = favoriteFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        boolean matches;
        FavoriteFragment favoriteFragment = this.fragment;
        Integer mediaId = (Integer) value;
        Intrinsics.checkNotNullParameter(favoriteFragment, "$this_initRcvMedia");
        if (mediaId != null) {
            // Linear search for the first Media whose id equals mediaId; with duplicate ids, the
            // earliest one wins.
            Iterator<Media> it = favoriteFragment.mediaList.iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                matches = ((Media) found).getId() == mediaId.intValue();
                if (matches) {
                    break;
                }
            }
            Media media = (Media) found;
            if (media != null) {
                // indexOf searches again, by equals, to turn the found object into its position.
                int indexOf = favoriteFragment.mediaList.indexOf(media);
                Log.e("TAG", Intrinsics.stringPlus("initRcvMedia FavoriteFragment: ", Integer.valueOf(indexOf)));
                ViewBinding viewBinding = favoriteFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ItemRelativeBinding) viewBinding).rcvMediaFavorite.scrollToPosition(indexOf);
                // Nothing is scheduled while the view is null.
                View view = favoriteFragment.getView();
                if (view != null) {
                    // scrollToPosition only requests a scroll; the 100 ms delay gives the grid
                    // time to lay out the target cell so ScrollToItemTask can find its view.
                    view.postDelayed(new ScrollToItemTask(favoriteFragment, indexOf), 100);
                }
            }
        }
    }
}
