/*
 * When run, sets isActive on the held gallery fragment to true. PhotoVideoScrollListener moves its
 * pager only once that flag is true.
 */
package app.gallery.preview;

import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;

public final class EnableFlagRunnable implements Runnable {
    public final PhotoVideoGalleryFragNew fragment;

    public EnableFlagRunnable(PhotoVideoGalleryFragNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PhotoVideoGalleryFragNew this$0 = this.fragment;
        try {
            this$0.isActive = true;
        } catch (Exception unused) {
        }
    }
}
