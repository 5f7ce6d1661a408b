/*
 * Turns each DataLocal emission into the fragment's video list. Media are sorted with
 * NewestFirstComparator3, then every item not marked as an image is kept in that order; for
 * example, isImage values 2, 1, 0 in sorted order keep the second and third.
 */
package app.gallery.preview;

import androidx.lifecycle.Observer;

import com.velmelix.igallery.model.domain.DataLocal;
import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class VideoFilterObserver implements Observer {
    public final PhotoVideoGalleryFragNew fragment;

    public VideoFilterObserver(PhotoVideoGalleryFragNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PhotoVideoGalleryFragNew this$0 = this.fragment;
        List<Media> videos = CollectionsKt.sortedWith(((DataLocal) obj).getListMedia(), new NewestFirstComparator3());
        ArrayList videos2 = new ArrayList();
        for (Object o : videos) {
            // Keeps every isImage value but 2 (videos), the exact complement of ImageListObserver's filter.
            // Together they split the list.
            if (((Media) o).isImage() != 2) {
                videos2.add(o);
            }
        }
        // An empty result still reaches setMediaList.
        this$0.setMediaList(videos2);
    }
}
