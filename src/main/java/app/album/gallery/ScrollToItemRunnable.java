/*
 * Measures the RecyclerView row at a given position and stores its size and on-screen position in
 * the fragment's media view model as a ThumbSizeMedia. MediaPositionObserver posts it after a
 * scroll. If the layout manager or the row's view is not available, it only logs, and the stored
 * thumb size stays as it was.
 */
package app.album.gallery;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenSettingsBinding;

import com.velmelix.igallery.model.domain.ThumbSizeMedia;
import com.velmelix.igallery.ui.presentation.common.BaseFragment;
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToItemRunnable implements Runnable {
    public final AlbumGalleryFragment fragment;
    public final int position;

    public ScrollToItemRunnable(AlbumGalleryFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        BaseFragment fragment = this.fragment;
        int position = this.position;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        RecyclerView.LayoutManager layoutManager = ((ScreenSettingsBinding) fragment.binding).rcvMediaGallery.getLayoutManager();

        View viewByPosition = null;
        if (layoutManager != null) {
            // findViewByPosition returns null for a position that is not laid out, for example one
            // still off screen.
            viewByPosition = layoutManager.findViewByPosition(position);
        }

        if (viewByPosition != null) {
            int[] iArr = new int[2];
            // getLocationOnScreen puts x at index 0 and y at index 1. ThumbSizeMedia gets width,
            // height, y, then x, so a 200x150 view at (40, 600) gives (200, 150, 600, 40).
            viewByPosition.getLocationOnScreen(iArr);
            ThumbSizeMedia thumb = new ThumbSizeMedia(viewByPosition.getWidth(), viewByPosition.getHeight(), iArr[1], iArr[0]);
            fragment.getMediaActionViewModel().setThumbSize(thumb);
        } else {
            Log.e("TAG", "initRcvMedia Album: item null");
        }
    }
}
