/*
 * Long-press handler that switches a MediaGalleryAdapter into selection mode. The first long press
 * while selectMode is false sets it, flips the selected flag of the list entry at the captured
 * position, shows the cell's overlay, then calls clickSelected followed by activeSelected; while
 * in selection mode, long presses change nothing.
 */
package app.gallery.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.filter.ViewEffects;

import com.velmelix.igallery.model.domain.Media;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MediaGalleryAdapter adapter;
    public final MediaGalleryAdapter.MediaHolder holder;
    public final Media item;
    public final int position;

    public ItemLongClickListener(MediaGalleryAdapter mediaGalleryAdapter, int position, Media media, MediaGalleryAdapter.MediaHolder mediaHolder) {
        this.adapter = mediaGalleryAdapter;
        this.position = position;
        this.item = media;
        this.holder = mediaHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        MediaGalleryAdapter mediaGalleryAdapter = this.adapter;
        int position = this.position;
        Media media = this.item;
        MediaGalleryAdapter.MediaHolder mediaHolder = this.holder;
        Intrinsics.checkNotNullParameter(mediaGalleryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(media, "$item");
        Intrinsics.checkNotNullParameter(mediaHolder, "this$1");
        if (!mediaGalleryAdapter.selectMode) {
            mediaGalleryAdapter.selectMode = true;
            // The new flag is the negation of the captured media's flag, written onto the list
            // entry at position.
            mediaGalleryAdapter.listMedia.get(position).setSelected(!media.isSelected());
            ConstraintLayout constraintLayout = mediaHolder.binding.clSelect;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clSelect");
            ViewEffects.show(constraintLayout);
            mediaGalleryAdapter.clickSelected.invoke(media, Integer.valueOf(position));
            mediaGalleryAdapter.activeSelected.invoke();
        }
        // Returning true marks the long press as handled, even in selection mode, so Android does
        // not also deliver a click for it.
        return true;
    }
}
