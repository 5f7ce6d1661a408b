/*
 * Shows a list of Media as zoomable pages. Each item inflates item_video_photo, loads the media
 * path into a PhotoView with Glide, and shows a play button when isImage() is 1. User actions
 * reach the outside only through the three constructor callbacks: onItemClick for taps, onItemPlay
 * with the media and its position, and onImageZoom with the zoom state. removeMedia and getMedia
 * check positions only against the list's end.
 */
package app.gallery.preview.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPhotoViewBinding;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.velmelix.igallery.model.domain.Media;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list is public and starts empty, so callers may replace or fill it; getItemCount, bind
     * and getMedia all read it directly.
     */
    public List<Media> mediaList;
    public Function2<? super Media, ? super Integer, Unit> onItemPlay;
    public Function0<Unit> onItemClick;
    public final Function1<Boolean, Unit> onImageZoom;


    public PreviewMediaAdapter(Function2<? super Media, ? super Integer, Unit> clickItemPlay, Function0<Unit> clickItem, Function1<? super Boolean, Unit> onImageZoomListener) {
        Intrinsics.checkNotNullParameter(clickItemPlay, "clickItemPlay");
        Intrinsics.checkNotNullParameter(clickItem, "clickItem");
        Intrinsics.checkNotNullParameter(onImageZoomListener, "onImageZoomListener");
        onItemPlay = clickItemPlay;
        onItemClick = clickItem;
        // The unchecked cast only narrows the declared type; the same function object is stored.
        onImageZoom = (Function1<Boolean, Unit>) onImageZoomListener;

        mediaList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((MediaViewHolder) holder).bind(position, mediaList.get(position));
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position,
            List<Object> payloads
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only an empty payload list leads to a full bind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (payloads.isEmpty() ^ true) {
                for (Object payload : payloads) {
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View inflater = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_photo, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflater, "inflater.inflate(R.layou…deo_photo, parent, false)");
        return new MediaViewHolder(inflater);
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final ItemPhotoViewBinding binding;

        public MediaViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // missingId follows the lookup: it names btnPlayPause until that view is found, then
            // imgPreview, so the exception names the first view absent from the layout.
            int missingId = R.id.btnPlayPause;
            ImageView playButton = (ImageView) itemView.findViewById(R.id.btnPlayPause);
            if (playButton != null) {
                missingId = R.id.imgPreview;
                PhotoView photoView = (PhotoView) itemView.findViewById(R.id.imgPreview);
                if (photoView != null) {
                    // The root view is cast to ConstraintLayout, so the layout's root must be one.
                    ItemPhotoViewBinding itemPhotoViewBinding = new ItemPhotoViewBinding((ConstraintLayout) itemView, playButton, photoView);
                    Intrinsics.checkNotNullExpressionValue(itemPhotoViewBinding, "bind(itemView)");
                    this.binding = itemPhotoViewBinding;
                    return;
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void bind(int position, Media media) {
            Intrinsics.checkNotNullParameter(media, "media");
            Glide
                    .with(itemView)
                    .load(media.getPath())
                    .into(binding.imgPreview);
            // Listeners are set on every bind because holders are recycled across items.
            binding.imgPreview.setOnClickListener(
                    new ItemClickListener(PreviewMediaAdapter.this));

            binding.imgPreview.setMinimumScale(1.0f);
            binding.imgPreview.setMaximumScale(8.0f);
            // Zoom is limited to 1x–8x and reset to 1x, so a recycled view does not keep the
            // previous item's zoom.
            binding.imgPreview.setScale(1.0f);

            binding.imgPreview.setOnScaleChangeListener(
                    new PhotoScaleListener(PreviewMediaAdapter.this, binding.imgPreview));

            // An isImage() of 2 hides the play button and 1 shows it with a listener; any other
            // value leaves the visibility and listener from an earlier bind.
            if (media.isImage() == 2) {
                binding.btnPlayPause.setVisibility(View.GONE);
            } else if (media.isImage() == 1) {
                binding.btnPlayPause.setVisibility(View.VISIBLE);
                binding.btnPlayPause.setOnClickListener(
                        new PlayClickListener(PreviewMediaAdapter.this, media, position));
            }
        }
    }

    public final Media removeMedia(int position) {
        // With size 3, position 3 returns null; position 1 removes and returns the second item,
        // then notifyDataSetChanged rebinds every item.
        if (mediaList.size() > position) {
            Media result = mediaList.remove(position);
            notifyDataSetChanged();
            return result;
        }
        return null;
    }


    public final Media getMedia(int position) {
        // Returns null for a position at or past the end instead of throwing.
        return position < mediaList.size() ? mediaList.get(position) : null;
    }
}
