/*
 * Scrolls the main gallery to a media item when an observed id arrives. It finds the item with
 * that id in mediaItems and scrolls rcvMedia to its index. It then posts a MediaPositionRunnable
 * that records that item's on-screen geometry shortly afterwards.
 */
package app.gallery.main;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.main.MainFragment;

import app.binding.DialogDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToMediaObserver implements Observer<Integer> {
    public final MainFragment mainFragment;

    public ScrollToMediaObserver(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onChanged(Integer num) {
        MainFragment fragment = this.mainFragment;
        // A null id, or one absent from mediaItems, does nothing.
        if (num != null) {
            Media found = null;
            for (Media media : fragment.mediaItems) {
                // Ids are compared as ints, and the first item with a matching id wins.
                if (media.getId() == num.intValue()) {
                    found = media;
                    break;
                }
            }
            if (found != null) {
                // indexOf locates the found item by equals, giving the adapter position used both
                // for the scroll and for the later lookup.
                int indexOf = fragment.mediaItems.indexOf(found);
                Log.e("TAG", Intrinsics.stringPlus("initRcvMedia MainFrag: ", Integer.valueOf(indexOf)));
                RecyclerView.LayoutManager layoutManager = ((DialogDetailBinding) fragment.binding).frGallery.rcvMedia.getLayoutManager();
                if (layoutManager != null) {
                    // scrollToPosition only requests the scroll; the view at that index is laid
                    // out on a later pass.
                    layoutManager.scrollToPosition(indexOf);
                }
                // Nothing is posted when getView() is null; the 100 ms delay runs the lookup after this
                // callback has returned.
                View view = fragment.getView();
                if (view == null) {
                    return;
                }
                view.postDelayed(new MediaPositionRunnable(fragment, indexOf), 100L);
            }
        }
    }
}
