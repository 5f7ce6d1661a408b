/*
 * Injects a PhotoVideoGalleryFragNew; HiltGalleryBaseFragment casts its generated component to
 * this type.
 */
package app.gallery.preview;

import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;

public interface PhotoVideoGalleryFragNewInjector {
    void inject(PhotoVideoGalleryFragNew fragment);
}
