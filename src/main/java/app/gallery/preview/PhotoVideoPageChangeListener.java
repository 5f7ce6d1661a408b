/*
 * On each ViewPager2 page selection, stores the new position on the photo/video fragment and
 * relabels the screen's media type from the selected item.
 */
package app.gallery.preview;

import androidx.viewpager2.widget.ViewPager2;

import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoFragment;

public final class PhotoVideoPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PhotoVideoFragment fragment;

    public PhotoVideoPageChangeListener(PhotoVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        PhotoVideoFragment thisFragment = this.fragment;
        thisFragment.setSelectedPosition(position);

        // Update media type name based on current media
        Media currentMedia = thisFragment.getPhotoVideoAdapter().getMedia(position);
        // A position with no media leaves the previous label in place; isImage 1 labels Video, and
        // any other value, 2 included, labels Photo.
        if (currentMedia != null) {
            if (currentMedia.isImage() == 1) {
                thisFragment.setMediaTypeName("Video");
            } else {
                thisFragment.setMediaTypeName("Photo");
            }
        }
    }
}
