/*
 * Copies each non-null ThumbSizeMedia emission into four fields of the gallery fragment, after
 * logging it.
 */
package app.gallery.preview;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.velmelix.igallery.model.domain.ThumbSizeMedia;
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;

public final class ThumbSizeObserver implements Observer {
    public final PhotoVideoGalleryFragNew fragment;

    public ThumbSizeObserver(PhotoVideoGalleryFragNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PhotoVideoGalleryFragNew this$0 = this.fragment;
        ThumbSizeMedia it = (ThumbSizeMedia) obj;
        Log.e("TAG", "init: " + it + " ");
        // A null value is logged and then ignored, leaving the previous field values in place.
        if (it == null) {
            return;
        }
        // Mapping: width to previewIndex, height to dragState, left to scrollPosition, top to
        // selectedIndex.
        this$0.previewIndex = it.getWidth();
        this$0.dragState = it.getHeight();
        this$0.scrollPosition = it.getLeft();
        this$0.selectedIndex = it.getTop();
    }
}
