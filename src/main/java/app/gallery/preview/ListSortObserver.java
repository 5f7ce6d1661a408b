/*
 * Shows every media item of each DataLocal emission, unfiltered, ordered by TimeCreatedComparator
 * so earlier creation times come first.
 */
package app.gallery.preview;

import androidx.lifecycle.Observer;

import com.velmelix.igallery.model.domain.DataLocal;
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;

import kotlin.collections.CollectionsKt;

public final class ListSortObserver implements Observer {
    public final PhotoVideoGalleryFragNew fragment;

    public ListSortObserver(PhotoVideoGalleryFragNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PhotoVideoGalleryFragNew this$0 = this.fragment;
        // A null timeCreated sorts before all others, since compareValues ranks null lowest.
        this$0.setMediaList(CollectionsKt.sortedWith(((DataLocal) obj).getListMedia(), new TimeCreatedComparator()));
    }
}
