/*
 * When run, smooth-scrolls the fragment's rvPreViewMedia list to its currentPosition through
 * CenterScrollHelper. Any failure on the way, such as a missing binding, a missing layout manager
 * or an error inside the helper, is caught, and the scroll is skipped without notice.
 */
package app.gallery.preview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlbumScreenBinding;
import app.scroll.CenterScrollHelper;

import com.velmelix.igallery.customview.SnappyRecyclerView;
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionRunnable implements Runnable {
    public final PhotoVideoGalleryFragNew fragment;

    public ScrollToPositionRunnable(PhotoVideoGalleryFragNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PhotoVideoGalleryFragNew this$0 = this.fragment;
        try {
            CenterScrollHelper centerScrollHelper = new CenterScrollHelper();
            AlbumScreenBinding binding = (AlbumScreenBinding) this$0.binding;
            Intrinsics.checkNotNull(binding);
            RecyclerView.LayoutManager layoutManager = binding.rvPreViewMedia.getLayoutManager();
            Intrinsics.checkNotNull(layoutManager);
            // The cast needs a LinearLayoutManager or a subclass of it; any other manager throws
            // ClassCastException, which the catch also swallows.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            AlbumScreenBinding binding2 = (AlbumScreenBinding) this$0.binding;
            Intrinsics.checkNotNull(binding2);
            SnappyRecyclerView snappyRecyclerView = binding2.rvPreViewMedia;
            // currentPosition is read when the runnable runs, not when it was created.
            centerScrollHelper.smoothScrollToPosition(linearLayoutManager, snappyRecyclerView, this$0.currentPosition);
        } catch (Exception unused) {
        }
    }
}
