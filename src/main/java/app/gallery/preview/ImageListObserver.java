/*
 * Turns each DataLocal emission into the image list the fragment shows. Media are sorted with
 * NewestFirstComparator4 and then filtered, so kept items stay in sorted order; for example,
 * isImage values 2, 1, 2 in sorted order keep the first and third.
 */
package app.gallery.preview;

import androidx.lifecycle.Observer;

import com.velmelix.igallery.model.domain.DataLocal;
import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ImageListObserver implements Observer {
    public final PhotoVideoGalleryFragNew fragment;

    public ImageListObserver(PhotoVideoGalleryFragNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PhotoVideoGalleryFragNew this$0 = this.fragment;
        // obj must be a DataLocal; any other type throws ClassCastException, and null throws
        // NullPointerException at getListMedia.
        List<Media> images = CollectionsKt.sortedWith(((DataLocal) obj).getListMedia(), new NewestFirstComparator4());
        ArrayList images2 = new ArrayList();
        for (Object o : images) {
            // Keeps every item whose isImage value is 2 (an image). VideoFilterObserver keeps exactly the
            // rest.
            if (((Media) o).isImage() == 2) {
                images2.add(o);
            }
        }
        // An empty result is still passed on to setMediaList.
        this$0.setMediaList(images2);
    }
}
