/*
 * Observer bound to one MediaAdapter holder that keeps the cell's selection overlay in step with a
 * changed Media. It acts only when the holder still has a valid adapter position and the adapter's
 * item there has the same id as the changed media, which skips updates meant for other items once
 * the holder is recycled.
 */
package app.gallery.adapter;

import com.velmelix.igallery.model.domain.Media;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemObserver implements Observer {
    public final MediaAdapter.MediaViewHolder holder;
    public final Media item;
    public final MediaAdapter adapter;

    public SelectedItemObserver(MediaAdapter.MediaViewHolder mediaViewHolder, MediaAdapter mediaAdapter, Media media) {
        this.holder = mediaViewHolder;
        this.adapter = mediaAdapter;
        this.item = media;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        MediaAdapter.MediaViewHolder mediaViewHolder = this.holder;
        MediaAdapter mediaAdapter = this.adapter;
        Media media = this.item;
        Media changedMedia = (Media) value;
        Intrinsics.checkNotNullParameter(mediaViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(mediaAdapter, "this$1");
        Intrinsics.checkNotNullParameter(media, "$item");
        int position = mediaViewHolder.getAdapterPosition();
        if (position >= 0 && position < mediaAdapter.getCurrentList().size() && mediaAdapter.getCurrentList().get(position).getId() == changedMedia.getId()) {
            if (changedMedia.isSelected()) {
                mediaViewHolder.binding.clSelect.setVisibility(0);
            } else {
                // Hiding also reports the captured item, not changedMedia, to onClickUnselected;
                // showing reports nothing.
                mediaViewHolder.binding.clSelect.setVisibility(8);
                mediaAdapter.onClickUnselected.invoke(media);
            }
        }
    }
}
