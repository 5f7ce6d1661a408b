/*
 * Receives a plain media list rather than a DataLocal and hands the fragment a sorted copy,
 * ordered by NewestFirstComparator, with nothing filtered out.
 */
package app.gallery.preview;

import androidx.lifecycle.Observer;

import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class GalleryListObserver implements Observer {
    public final PhotoVideoGalleryFragNew fragment;

    public GalleryListObserver(PhotoVideoGalleryFragNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PhotoVideoGalleryFragNew this$0 = this.fragment;
        // A value that is not a List fails here with ClassCastException.
        List medias = (List) obj;
        this$0.setMediaList(CollectionsKt.sortedWith(medias, new NewestFirstComparator()));
    }
}
