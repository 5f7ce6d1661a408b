/*
 * Shares one click listener, INSTANCE, whose handler only reads a static position constant into a
 * local and changes no field.
 */
package app.gallery.preview;

import android.view.View;

import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public void onClick(View view) {
        int state = PhotoVideoGalleryFragNew.NONE_POSITION;
    }
}
