/*
 * Injects a PhotoVideoFragment; HiltPhotoVideoBaseFragment casts its generated component to this
 * type.
 */
package app.gallery.preview;

import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoFragment;

public interface PhotoVideoFragmentInjector {
    void inject(PhotoVideoFragment fragment);
}
