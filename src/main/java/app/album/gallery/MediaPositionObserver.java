/*
 * Scrolls the album gallery list to a media item when its id is emitted. It scans the fragment's
 * albumMedia for the first item whose getId matches the Integer, scrolls rcvMediaGallery to that
 * item's index, and after 100 ms posts a ScrollToItemRunnable on the given view to measure the
 * item. A null id, or an id that matches no item, changes nothing.
 */
package app.album.gallery;

import android.util.Log;
import android.view.View;

import app.binding.ScreenSettingsBinding;

import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * Finds the media whose id matches the emitted value and positions rcvMediaGallery on it.
 */
public final class MediaPositionObserver implements Observer {
    public final AlbumGalleryFragment fragment;
    public final View view;

    public MediaPositionObserver(AlbumGalleryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Object o) {
        Object media;
        AlbumGalleryFragment fragment = this.fragment;
        View view = this.view;
        Integer num = (Integer) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        if (num != null) {
            // Linear scan that stops at the first item with the same id; media stays null when the
            // scan reaches the end.
            Iterator it = fragment.albumMedia.iterator();
            Integer num2 = num;
            while (true) {
                boolean z = false;
                if (!it.hasNext()) {
                    media = null;
                    break;
                }
                media = it.next();
                if (((Media) media).getId() == num2.intValue()) {
                    z = true;
                }
                if (z) {
                    break;
                }
            }
            Media media2 = (Media) media;
            if (media2 != null) {
                // indexOf finds the position again using equals, and for an item that appears once
                // in the list this is the same position the scan found.
                int indexOf = fragment.albumMedia.indexOf(media2);
                Log.e("TAG", Intrinsics.stringPlus("initRcvMedia Album: ", Integer.valueOf(indexOf)));
                ((ScreenSettingsBinding) fragment.binding).rcvMediaGallery.scrollToPosition(indexOf);
                // scrollToPosition only requests a scroll and layout happens later, so the delay
                // gives the row time to be laid out before the runnable calls findViewByPosition.
                view.postDelayed(new ScrollToItemRunnable(fragment, indexOf), 100);
            }
        }
    }
}
