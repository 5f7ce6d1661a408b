/*
 * Shows Media as rounded thumbnails with a date label in a RecyclerView with one view type.
 * onCreateViewHolder inflates item_children_month, and the ItemImage holder looks up its three
 * child views once. onBindViewHolder takes the Media at the position from listMedia, sets the
 * label from getDateSelect, loads the image from its path with Glide and attaches a debounced
 * click handler built from the adapter, the item and the holder. The list is re-read on every
 * count and bind call.
 */
package app.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRoundedTextBinding;
import app.ui.filter.ViewEffects;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelix.igallery.model.domain.Media;
import com.velmelix.igallery.ui.presentation.gallery.adapter.ChildMonthItemClick;
import com.velmelix.iphoto.photoios.iphonegallery.R;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AdapterChildrenMonth extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and replaceable; getItemCount and onBindViewHolder read whichever list is assigned at
     * the time.
     */
    public ArrayList<Media> listMedia;
    public final Function2<Media, Integer, Unit> clickSelected;
    public final Function1<Media, Unit> clickUnSelected;
    public final Function2<Media, View, Unit> clickItemMedia;

    public final class ItemImage extends RecyclerView.ViewHolder {
        public final AdapterChildrenMonth this$0;
        public final ItemRoundedTextBinding binding;

        public ItemImage(AdapterChildrenMonth this$0, View view) {
            super(view);
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
            this.this$0 = this$0;
            // missingId always holds the id of the view being looked up next, so when a lookup
            // returns null the exception names that exact view. Example: if imvItem is found but
            // tvDateTime is not, missingId is R.id.tvDateTime when control falls through to the
            // throw.
            int missingId = R.id.imvItem;
            RoundedImageView imvItem = (RoundedImageView) view.findViewById(R.id.imvItem);
            if (imvItem != null) {
                missingId = R.id.tvDateTime;
                TextView tvDateTime = (TextView) view.findViewById(R.id.tvDateTime);
                if (tvDateTime != null) {
                    missingId = R.id.viewParent;
                    RoundedImageView viewParent = (RoundedImageView) view.findViewById(R.id.viewParent);
                    if (viewParent != null) {
                        // The root view is cast to ConstraintLayout, so the layout's root must be
                        // one, or this line throws ClassCastException.
                        ItemRoundedTextBinding itemRoundedTextBinding = new ItemRoundedTextBinding((ConstraintLayout) view, imvItem, tvDateTime, viewParent);
                        Intrinsics.checkNotNullExpressionValue(itemRoundedTextBinding, "bind(itemView)");
                        this.binding = itemRoundedTextBinding;
                        // Returning here skips the throw below, which is reached only when one of
                        // the three views was not found.
                        return;
                    }
                }
            }
            // getResourceName turns the numeric id into its package:type/name form so the message
            // is readable.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public AdapterChildrenMonth(ArrayList<Media> listMedia, Function2<? super Media, ? super Integer, Unit> clickSelected, Function1<? super Media, Unit> clickUnSelected, Function2<? super Media, ? super View, Unit> clickItemMedia) {
        Intrinsics.checkNotNullParameter(listMedia, "listMedia");
        Intrinsics.checkNotNullParameter(clickSelected, "clickSelected");
        Intrinsics.checkNotNullParameter(clickUnSelected, "clickUnSelected");
        Intrinsics.checkNotNullParameter(clickItemMedia, "clickItemMedia");
        this.listMedia = listMedia;
        this.clickSelected = (Function2<Media, Integer, Unit>) clickSelected;
        this.clickUnSelected = (Function1<Media, Unit>) clickUnSelected;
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
        AdapterChildrenMonth adapter = itemImage.this$0;
        Media media = this.listMedia.get(position);
        Intrinsics.checkNotNullExpressionValue(media, "listMedia[position]");
        Media item = media;
        Intrinsics.checkNotNullParameter(item, "item");
        ItemRoundedTextBinding itemRoundedTextBinding = itemImage.binding;
        // The text is set on every bind, so a recycled holder never shows the previous item's
        // date.
        itemRoundedTextBinding.tvDateTime.setText(item.getDateSelect());
        ImageView imvItem = itemRoundedTextBinding.imvItem;
        Intrinsics.checkNotNullExpressionValue(imvItem, "binding.imvItem");
        String path = item.getPath();
        // Glide decodes at the cell's size as measured when bind runs, and the black placeholder
        // covers the cell while the new image loads.
        int width = itemImage.itemView.getWidth();
        int height = itemImage.itemView.getHeight();
        Intrinsics.checkNotNullParameter(imvItem, "image");
        Glide.with(imvItem.getContext()).asDrawable().load(path).override(width, height).placeholder(R.color.black).into(imvItem);
        // The handler built below receives the adapter, this item and this holder, so it can act
        // on the cell that was clicked.
        View itemView = itemImage.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // Mask 1: the debounce time falls back to its default value.
        ViewEffects.setGlobalDebouncedClick$default(itemView, 0L, new ChildMonthItemClick(adapter, item, itemImage), 1);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still lets the layout's params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_children_month, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026ren_month, parent, false)");
        return new ItemImage(this, view);
    }
}
