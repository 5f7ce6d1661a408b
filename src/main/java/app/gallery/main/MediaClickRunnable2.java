/*
 * Opens the full-screen viewer for one media item from the main gallery. When run, it stores the
 * tapped item's size and screen position as a ThumbSizeMedia on the fragment's media action view
 * model. It then replaces the frDetailApp container with a PhotoVideoGalleryFragNew for that
 * media's id.
 */
package app.gallery.main;

import android.util.Log;
import android.view.View;

import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.model.domain.ThumbSizeMedia;
import com.velmelix.igallery.ui.presentation.main.MainFragment;
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;
import com.velmelix.iphoto.photoios.iphonegallery.R;


import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class MediaClickRunnable2 implements Runnable {
    public final View itemView;
    public final MainFragment fragment;
    public final Media media;

    public MediaClickRunnable2(View view, MainFragment mainFragment, Media media) {
        this.itemView = view;
        this.fragment = mainFragment;
        this.media = media;
    }

    @Override
    public final void run() {
        View itemView = this.itemView;
        MainFragment fragment = this.fragment;
        Media media = this.media;
        // getLocationOnScreen fills index 0 with the x and index 1 with the y of the view's
        // top-left corner, in screen pixels.
        int[] location = new int[2];
        itemView.getLocationOnScreen(location);
        int width = itemView.getWidth();
        int height = itemView.getHeight();
        int left = location[0];
        int top = location[1];
        itemView.getLocationOnScreen(location);
        String tag = fragment.getLogTag();
        String message = String.format("froms: width: %d, height: %d, left: %d, top: %d", width, height, left, top);
        Log.e(tag, message);
        // The constructor takes top before left, the reverse of the order they were read in.
        ThumbSizeMedia thumbSize = new ThumbSizeMedia(width, height, top, left);
        Log.e("TAG", "init: " + thumbSize + " ");
        fragment.getMediaActionViewModel().setThumbSize(thumbSize);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The viewer gets the fragment's preference store, the "all" source, a zero long and the
        // media id.
        transaction.replace(R.id.frDetailApp, PhotoVideoGalleryFragNew.newInstance(fragment.getPrefUtil(), "all", 0L, media.getId()));
        transaction.addToBackStack("PhotoVideoGalleryFragNew");
        // The transaction is added to the back stack so Back returns to the gallery;
        // commitAllowingStateLoss does not throw if the fragment manager has already saved its
        // state.
        transaction.commitAllowingStateLoss();
    }
}
