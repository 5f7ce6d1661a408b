/*
 * Shows a list of Media as thumbnail cells in a RecyclerView with a single view type.
 * onCreateViewHolder inflates item_children and wraps it in an ItemImage holder that keeps the
 * view's ItemMediaBinding. onBindViewHolder then fills that binding from listMedia at the given
 * position and attaches a debounced click handler built from the adapter, the item and the holder.
 * The list is read on every count and bind call, so changes to it appear only after the usual
 * RecyclerView notify calls.
 */
package app.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemMediaBinding;
import app.ui.filter.ViewEffects;

import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.gallery.adapter.ChildDayItemClick;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AdapterChildDayGallery extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and not final, so another list can be assigned; getItemCount and onBindViewHolder
     * both read whichever list is assigned at the time.
     */
    public ArrayList<Media> listMedia;
    public final Function2<Media, View, Unit> clickItemMedia;

    public final class ItemImage extends RecyclerView.ViewHolder {
        public final AdapterChildDayGallery this$0;
        public final ItemMediaBinding binding;

        public ItemImage(AdapterChildDayGallery this$0, View view) {
            super(view);
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
            this.this$0 = this$0;
            // The binding is looked up once per holder, so each later bind reuses it instead of
            // searching the view tree again.
            ItemMediaBinding bind = ItemMediaBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }
    }

    public AdapterChildDayGallery(ArrayList<Media> listMedia, Function2<? super Media, ? super View, Unit> clickItemMedia) {
        Intrinsics.checkNotNullParameter(listMedia, "listMedia");
        Intrinsics.checkNotNullParameter(clickItemMedia, "clickItemMedia");
        this.listMedia = listMedia;
        this.clickItemMedia = (Function2<Media, View, Unit>) clickItemMedia;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.listMedia.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ItemImage itemImage = (ItemImage) holder;
        AdapterChildDayGallery adapter = itemImage.this$0;
        Media media = this.listMedia.get(position);
        Intrinsics.checkNotNullExpressionValue(media, "listMedia[position]");
        Media item = media;
        Intrinsics.checkNotNullParameter(item, "item");
        ItemMediaBinding itemMediaBinding = itemImage.binding;
        ImageView imvItem = itemMediaBinding.imvItem;
        Intrinsics.checkNotNullExpressionValue(imvItem, "imvItem");
        String path = item.getPath();
        // Glide decodes to the cell's size as measured at bind time rather than to the image's
        // full size.
        int width = itemImage.itemView.getWidth();
        int height = itemImage.itemView.getHeight();
        Intrinsics.checkNotNullParameter(imvItem, "image");
        // The black placeholder fills a recycled cell while the new image loads, so the previous
        // item's picture is not left showing.
        Glide.with(imvItem.getContext()).asDrawable().load(path).override(width, height).placeholder(R.color.black).into(imvItem);
        // Only the value 2 hides the video badge (GONE, 8); every other value shows it (VISIBLE,
        // 0).
        if (item.isImage() == 2) {
            itemMediaBinding.imvVideo.setVisibility(8);
        } else {
            itemMediaBinding.imvVideo.setVisibility(0);
        }
        // Both branches set the overlay on every bind, so a recycled holder never keeps its
        // previous item's selection state.
        if (item.isSelected()) {
            ConstraintLayout clSelect = itemMediaBinding.clSelect;
            Intrinsics.checkNotNullExpressionValue(clSelect, "clSelect");
            ViewEffects.show(clSelect);
        } else {
            ConstraintLayout clSelect2 = itemMediaBinding.clSelect;
            Intrinsics.checkNotNullExpressionValue(clSelect2, "clSelect");
            ViewEffects.hide(clSelect2);
        }
        View itemView = itemImage.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The 500 ms interval goes to the ViewEffects debounce helper; the handler receives the
        // adapter, this item and this holder.
        ViewEffects.setGlobalDebouncedClick(itemView, 500L, new ChildDayItemClick(adapter, item, itemImage));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_children, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026_children, parent, false)");
        return new ItemImage(this, view);
    }
}
