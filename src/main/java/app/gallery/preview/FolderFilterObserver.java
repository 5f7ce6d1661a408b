/*
 * Reacts to each DataLocal emission by showing only the media of the fragment's current album. The
 * whole list is sorted with NewestFirstComparator2 before filtering, so kept items stay in that
 * order, and an empty result still reaches setMediaList.
 */
package app.gallery.preview;

import androidx.lifecycle.Observer;

import com.velmelix.igallery.model.domain.DataLocal;
import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class FolderFilterObserver implements Observer {
    public final PhotoVideoGalleryFragNew fragment;

    public FolderFilterObserver(PhotoVideoGalleryFragNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PhotoVideoGalleryFragNew this$0 = this.fragment;
        List<Media> filtered = CollectionsKt.sortedWith(((DataLocal) obj).getListMedia(), new NewestFirstComparator2());
        ArrayList filtered2 = new ArrayList();
        for (Object o : filtered) {
            // albumId is read on every emission, so a changed album id applies from the next one.
            if (((Media) o).getIdFolder() == this$0.albumId) {
                filtered2.add(o);
            }
        }
        this$0.setMediaList(filtered2);
    }
}
