/*
 * Member-injection contract that the generated component is cast to when an AlbumGalleryFragment
 * is injected.
 */
package app.album.gallery;

import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment;

public interface AlbumGalleryInjector {
    void inject(AlbumGalleryFragment fragment);
}
