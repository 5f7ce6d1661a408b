/*
 * Keeps the gallery fragment's preview screen in step with the ViewPager2 page. On each selection
 * it records the position and loads a small preview of that page's Media. It also pushes the media
 * to the action view model and fills in the date, time, favorite and edit-button state. When
 * isInitialScroll is set, it also moves the rvPreViewMedia thumbnail strip to the same position.
 * All of this state is read from and written to the fragment passed in.
 */
package app.gallery.preview;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import app.binding.AlbumScreenBinding;
import app.scroll.CenterScrollHelper;
import app.ui.filter.ViewEffects;

import com.velmelix.igallery.customview.SnappyRecyclerView;
import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewPageCallback extends ViewPager2.OnPageChangeCallback {
    public final PhotoVideoGalleryFragNew fragment;

    public PreviewPageCallback(PhotoVideoGalleryFragNew fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onPageSelected(int position) {
        // This is stored before the null check, so even a page with no media updates
        // currentPosition; the thumbnail scroll below reads this field rather than position.
        fragment.currentPosition = position;
        Media media = fragment.photoVideoAdapter.getMedia(position);
        if (media == null) return;

        // The preview image is loaded only while fragment.getContext() is non-null.
        if (fragment.getContext() != null) {
            ImageView imageView = ((AlbumScreenBinding) fragment.binding).imgPreViewPhoto;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgPreViewPhoto");
            // override(300, 300) asks Glide for a downsized 300×300 image, and a black placeholder
            // shows until it loads.
            Glide.with(imageView.getContext()).load(media.getPath()).override(300, 300).placeholder(R.color.black).into(imageView);
        }

        fragment.getMediaActionViewModel().setSelectedMedia(media);
        // Both the Media object and its id are handed to the view model, the id through setValue.
        fragment.getMediaActionViewModel().getSelectedMediaId().setValue(media.getId());

        fragment.updateFavoriteIcon(media);
        ((AlbumScreenBinding) fragment.binding).tvDateMedia.setText(media.getDateSelect());
        ((AlbumScreenBinding) fragment.binding).tvTimeMedia.setText(new SimpleDateFormat("h:mm a").format(media.getTimeCreated()));

        // An isImage() value of 1 yields the label "Video" and any other value yields "Photo";
        // viewEdit is shown only for "Photo".
        String mediaType = media.isImage() == 1 ? "Video" : "Photo";
        if (Intrinsics.areEqual(mediaType, "Photo")) {
            ViewEffects.show(((AlbumScreenBinding) fragment.binding).viewEdit);

        } else {
            ViewEffects.hide(((AlbumScreenBinding) fragment.binding).viewEdit);
        }
        fragment.mediaTypeLabel = mediaType;

        // Scroll the thumbnail strip to the selected page
        if (fragment.isInitialScroll){
            // The strip is scrolled only when currentPosition is below the layout manager's item count.
            if (((AlbumScreenBinding) fragment.binding).rvPreViewMedia.getLayoutManager().getItemCount() > fragment.currentPosition) {
                Log.e("TAGG", "onPageSelectedisAllowListenEventScrollPager: " + fragment.showControls);
                Log.e("TAGG", "onPageSelectedisAllowListenEventScrollPager: " + fragment.isInitialScroll);
                Log.e("TAGG", "onPageSelecteditemCount: " + ((AlbumScreenBinding) fragment.binding).rvPreViewMedia.getLayoutManager().getItemCount());
                Log.e("TAGG", "onPageSelectedcurrentItemPosition: " + fragment.currentPosition);
                // While controls are shown, the scroll waits 200 ms and is posted on fragment's view.
                // If the view is null, no scroll happens.
                if (fragment.showControls) {
                    View pendingView = fragment.getView();
                    if (pendingView != null) {
                        // The runnable receives the fragment, not the position, and is posted on
                        // the fragment's view.
                        pendingView.postDelayed(new ScrollToPositionRunnable(fragment), 200L);
                    }
                } else {
                    CenterScrollHelper centerScrollHelper = new CenterScrollHelper();
                    // The cast requires the strip's layout manager to be a LinearLayoutManager;
                    // any other type throws ClassCastException.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) ((AlbumScreenBinding) fragment.binding).rvPreViewMedia.getLayoutManager();
                    SnappyRecyclerView recyclerView = ((AlbumScreenBinding) fragment.binding).rvPreViewMedia;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvPreViewMedia");
                    centerScrollHelper.smoothScrollToPosition(layoutManager, recyclerView, fragment.currentPosition);
                }
            }
        }
    }

}
