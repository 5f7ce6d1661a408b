/*
 * Click listener for a media cell that forwards the captured Media to the adapter's onClickItem
 * callback. The item is fixed when the listener is created, so a click reports that item and not
 * whatever the holder shows later.
 */
package app.gallery.adapter;

import android.view.View;

import com.velmelix.igallery.model.domain.Media;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final MediaAdapter.MediaViewHolder holder;
    public final Media item;
    public final int position;

    public ItemClickListener(Media media, MediaAdapter.MediaViewHolder mediaViewHolder, MediaAdapter mediaAdapter, int position) {
        this.item = media;
        this.holder = mediaViewHolder;
        this.adapter = mediaAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Media media = this.item;
        MediaAdapter.MediaViewHolder mediaViewHolder = this.holder;
        MediaAdapter mediaAdapter = this.adapter;
        // Each captured reference must be non-null; a null one throws before the callback runs.
        Intrinsics.checkNotNullParameter(media, "$item");
        Intrinsics.checkNotNullParameter(mediaViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(mediaAdapter, "this$1");
        mediaAdapter.onClickItem.invoke(media);
    }
}
