/*
 * Keeps the vpMedia pager following the rvPreViewMedia list while it scrolls. onScrolled finds the
 * list's current position and, when it differs from pendingScrollIndex, may move the pager there;
 * onScrollStateChanged clears showControls once scrolling stops.
 */
package app.gallery.preview;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlbumScreenBinding;

import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoVideoScrollListener extends RecyclerView.OnScrollListener {
    public final PhotoVideoGalleryFragNew fragment;

    public PhotoVideoScrollListener(PhotoVideoGalleryFragNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so when the list settles, showControls is
        // cleared and later onScrolled calls may sync the pager again.
        if (newState == 0) {
            PhotoVideoGalleryFragNew pvgfn = this.fragment;
            pvgfn.showControls = false;
            pvgfn.isInitialScroll = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        PhotoVideoGalleryFragNew pvgfn = this.fragment;
        // Nothing happens while showControls is set, while the adapter is empty, or before
        // isActive is true, as EnableFlagRunnable sets it.
        if (!pvgfn.showControls) {
            if (pvgfn.photoVideoPreviewAdapter.getItems().size() > 0 && this.fragment.isActive) {
                PhotoVideoGalleryFragNew pvgfNew = this.fragment;
                AlbumScreenBinding binding = (AlbumScreenBinding) pvgfNew.binding;
                Intrinsics.checkNotNull(binding);
                int pos = binding.rvPreViewMedia.getPos();
                if (pos == -1) {
                    // A pos of -1 falls back to the last item, for example index 4 when there are
                    // 5 items.
                    pos = this.fragment.photoVideoPreviewAdapter.getItems().size() - 1;
                }

                if (pos != -1 && this.fragment.pendingScrollIndex != pos) {
                    Log.e("TAG", "onScrolled: " + pos + " ");
                    PhotoVideoGalleryFragNew pvgfNew1 = this.fragment;
                    // The pager moves only if isDeleting was already true. The first position change
                    // after isDeleting is cleared only sets it.
                    if (pvgfNew1.isDeleting) {
                        AlbumScreenBinding binding3 = (AlbumScreenBinding) pvgfNew1.binding;
                        Intrinsics.checkNotNull(binding3);
                        binding3.vpMedia.setCurrentItem(pos, true);
                    }
                    this.fragment.isDeleting = true;
                }
                // Recorded on every event, so a repeated position is skipped next time and the
                // pager isn't moved to it again.
                this.fragment.pendingScrollIndex = pos;
            }
        }
    }
}
