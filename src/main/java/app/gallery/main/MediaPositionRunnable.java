/*
 * Refreshes the thumbnail geometry for the media item at one adapter position of the gallery's
 * rcvMedia list. It looks up the item's view through the layout manager. When the view is found,
 * its size and screen position are stored as a ThumbSizeMedia on the media action view model;
 * otherwise the runnable only logs.
 */
package app.gallery.main;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.igallery.model.domain.ThumbSizeMedia;
import com.velmelix.igallery.ui.presentation.common.BaseFragment;
import com.velmelix.igallery.ui.presentation.main.MainFragment;

import app.binding.DialogDetailBinding;

public final class MediaPositionRunnable implements Runnable {
    public final MainFragment fragment;
    public final int position;

    public MediaPositionRunnable(MainFragment mainFragment, int position) {
        this.fragment = mainFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        BaseFragment fragment = this.fragment;
        int position = this.position;
        RecyclerView.LayoutManager layoutManager = ((DialogDetailBinding) fragment.binding).frGallery.rcvMedia.getLayoutManager();
        View view;
        if (layoutManager == null) {
            view = null;
        } else {
            // findViewByPosition returns null for a position that is not currently laid out, for
            // example one scrolled off screen.
            view = layoutManager.findViewByPosition(position);
        }
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int width = view.getWidth();
            int height = view.getHeight();
            int left = location[0];
            int top = location[1];
            // top is passed before left, the same argument order MediaClickRunnable2 uses.
            ThumbSizeMedia thumbSize = new ThumbSizeMedia(width, height, top, left);
            fragment.getMediaActionViewModel().setThumbSize(thumbSize);
        } else {
            Log.e("TAG", "initRcvMedia MainFrag: item null");
        }
    }
}
