/*
 * Shows favorite media as thumbnails: each FavoriteHolder loads the media path into its image with
 * Glide, shows or hides the video overlay, and installs a click handler. Clicks go through
 * FavoriteMediaClick, which receives this adapter, the media and the holder, so it can reach the
 * three callback fields. listMedia is public and not final, so callers may replace it; the adapter
 * must then be notified for the shown items to change.
 */
package app.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.gallery.adapter.FavoriteMediaClick;
import com.bumptech.glide.Glide;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import app.binding.ItemMediaBinding;
import app.ui.filter.ViewEffects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class FavoriteMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Media> listMedia;
    public final Function2<Media, Integer, Unit> clickSelected;
    public final Function1<Media, Unit> clickUnSelected;
    public final Function2<Media, View, Unit> clickItemMedia;

    public FavoriteMediaAdapter(ArrayList<Media> listMedia,
                                Function2<? super Media, ? super Integer, Unit> clickSelected,
                                Function1<? super Media, Unit> clickUnSelected,
                                Function2<? super Media, ? super View, Unit> clickItemMedia) {
        this.listMedia = listMedia;
        this.clickSelected = (Function2<Media, Integer, Unit>) clickSelected;
        this.clickUnSelected = (Function1<Media, Unit>) clickUnSelected;
        this.clickItemMedia = (Function2<Media, View, Unit>) clickItemMedia;
    }

    @Override
    public int getItemCount() {
        return listMedia.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FavoriteHolder) holder).binData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_children, parent, false);
        return new FavoriteHolder(view);
    }

    public final class FavoriteHolder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding binding;

        public FavoriteHolder(View view) {
            super(view);
            // bind looks up the item's child views once when the holder is created, so each later
            // bind reuses them.
            ItemMediaBinding bind = ItemMediaBinding.bind(view);
            binding = bind;
        }

        public final void binData(int position) {
            // position stays within listMedia as long as the list is changed only together with a
            // notify call on this adapter.
            Media item = listMedia.get(position);
            Media media = item;
            ImageView imageView = binding.imvItem;
            String path = media.getPath();
            // request the media file at path and show it in the image view
            Glide.with(imageView.getContext()).asDrawable().load(path).placeholder(R.color.black).into(imageView);
            // isImage value 2 hides imvVideo (8 is View.GONE) and any other value shows it (0 is
            // View.VISIBLE); both branches are needed because a recycled holder would otherwise
            // keep the overlay state of its previous item.
            if (media.isImage() == 2) {
                binding.imvVideo.setVisibility(8);
            } else {
                binding.imvVideo.setVisibility(0);
            }

            // In this $default call the mask 1 selects the declared default for the first optional
            // parameter, the interval, so the 0L passed here is not used.
            ViewEffects.setDebouncedClick$default(itemView, 0L,
                    new FavoriteMediaClick(FavoriteMediaAdapter.this, media, this), 1);
        }
    }
}
