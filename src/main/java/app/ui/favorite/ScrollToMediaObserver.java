package app.ui.favorite;

import android.util.Log;
import android.view.View;

import app.binding.ItemRelativeBinding;

import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.favorites.FavoriteFragment;

import d.a0.ViewBinding;
import d.p.Observer;

import i.r.b.Intrinsics;

import java.util.Iterator;

/**
 * Scrolls the favorites grid to the media whose id was emitted, then schedules a measurement of
 * that row.
 */
public final class ScrollToMediaObserver implements Observer {
    public final FavoriteFragment fragment;

    public ScrollToMediaObserver(FavoriteFragment favoriteFragment) {
        this.fragment = favoriteFragment;
    }

    @Override // d.p.Observer
    public final void onChanged(Object value) {
        boolean matches;
        FavoriteFragment favoriteFragment = this.fragment;
        Integer mediaId = (Integer) value;
        Intrinsics.checkNotNullParameter(favoriteFragment, "$this_initRcvMedia");
        // A null id does nothing, and so does an id that is not in mediaList.
        if (mediaId != null) {
            Iterator<Media> it = favoriteFragment.mediaList.iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                // The first media with a matching id wins.
                matches = ((Media) found).getId() == mediaId.intValue();
                if (matches) {
                    break;
                }
            }
            Media media = (Media) found;
            if (media != null) {
                int indexOf = favoriteFragment.mediaList.indexOf(media);
                Log.e("TAG", Intrinsics.stringPlus("initRcvMedia FavoriteFragment: ", Integer.valueOf(indexOf)));
                ViewBinding viewBinding = favoriteFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ItemRelativeBinding) viewBinding).recycler.j0(indexOf);
                // Nothing is scheduled while T is null.
                View view = favoriteFragment.T;
                if (view != null) {
                    // Measuring waits 100 ms after the recycler call. The row view may not exist
                    // yet; ScrollToItemTask then only logs.
                    view.postDelayed(new ScrollToItemTask(favoriteFragment, indexOf), 100);
                }
            }
        }
    }
}
