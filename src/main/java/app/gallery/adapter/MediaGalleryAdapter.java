/*
 * Shows media thumbnails with a selection mark: each MediaHolder loads the media into its image
 * with Glide at the item's current size, shows or hides the video overlay and the clSelect mark,
 * and installs long-click and click handlers. The long click goes through ItemLongClickListener
 * and the short click through MediaGalleryItemClick; both receive this adapter, the media, the
 * holder and the position, so they can reach selectMode, the callbacks and activeSelected. The
 * mark follows each Media's isSelected flag on every bind, so changing a flag needs a notify call
 * before the screen updates.
 */
package app.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.gallery.adapter.MediaGalleryItemClick;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import app.binding.ItemMediaBinding;
import app.ui.filter.ViewEffects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class MediaGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean selectMode;
    public ArrayList<Media> listMedia;
    public final Function2<Media, Integer, Unit> clickSelected;
    public final Function1<Media, Unit> clickUnSelected;
    public final Function2<Media, View, Unit> clickItemMedia;
    public final Function0<Unit> activeSelected;

    public MediaGalleryAdapter(ArrayList<Media> listMedia,
                               Function2<? super Media, ? super Integer, Unit> clickSelected,
                               Function1<? super Media, Unit> clickUnSelected,
                               Function2<? super Media, ? super View, Unit> clickItemMedia,
                               Function0<Unit> activeSelected) {
        this.listMedia = listMedia;
        this.clickSelected = (Function2<Media, Integer, Unit>) clickSelected;
        this.clickUnSelected = (Function1<Media, Unit>) clickUnSelected;
        this.clickItemMedia = (Function2<Media, View, Unit>) clickItemMedia;
        this.activeSelected = activeSelected;
    }

    @Override
    public int getItemCount() {
        return listMedia.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MediaHolder) holder).binData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_children, parent, false);
        return new MediaHolder(view);
    }

    public final class MediaHolder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding binding;

        public MediaHolder(View view) {
            super(view);
            ItemMediaBinding bind = ItemMediaBinding.bind(view);
            binding = bind;
        }

        public final void binData(int position) {
            Media item = listMedia.get(position);
            Media media = item;
            ImageView imageView = binding.imvItem;
            String path = media.getPath();
            // Before the item is laid out both values are 0, which Glide treats as no override and
            // instead waits for the image view's measured size.
            int width = itemView.getWidth();
            int height = itemView.getHeight();
            // request the media file at path, sized to the item, and show it in the image view
            com.bumptech.glide.Glide.with(imageView.getContext()).asDrawable().load(path).override(width, height)
                    .placeholder(R.color.black).into(imageView);
            // isImage value 2 hides imvVideo (View.GONE) and any other value shows it
            // (View.VISIBLE).
            if (media.isImage() == 2) {
                binding.imvVideo.setVisibility(8);
            } else {
                binding.imvVideo.setVisibility(0);
            }

            // Both branches run on every bind so a recycled holder never keeps the selection mark
            // of the item it showed before.
            if (media.isSelected()) {
                ConstraintLayout clSelect = binding.clSelect;
                ViewEffects.show(clSelect);
            } else {
                ConstraintLayout clSelect = binding.clSelect;
                ViewEffects.hide(clSelect);
            }

            // The long-click listener captures this bind's position and media and replaces the one
            // set by any earlier bind of this holder.
            itemView.setOnLongClickListener(new ItemLongClickListener(MediaGalleryAdapter.this,
                    position, media, this));

            // The interval argument here is 100, shorter than the 500 passed for the month
            // captions and year tiles.
            ViewEffects.setGlobalDebouncedClick(itemView, 100L,
                    new MediaGalleryItemClick(MediaGalleryAdapter.this, media, this, position));
        }
    }
}
