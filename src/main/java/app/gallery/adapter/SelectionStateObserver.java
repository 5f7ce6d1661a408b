/*
 * Observer bound to one MediaAdapter holder that receives a whole list of Media and applies the
 * entry for this cell. It finds the first entry whose id equals the id of the adapter's item at
 * the holder's current position, copies that entry's selected flag onto the adapter's item, and
 * shows or hides the overlay to match.
 */
package app.gallery.adapter;

import com.velmelix.igallery.model.domain.Media;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class SelectionStateObserver implements Observer {
    public final MediaAdapter.MediaViewHolder holder;
    public final MediaAdapter adapter;

    public SelectionStateObserver(MediaAdapter.MediaViewHolder mediaViewHolder, MediaAdapter mediaAdapter) {
        this.holder = mediaViewHolder;
        this.adapter = mediaAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        MediaAdapter.MediaViewHolder mediaViewHolder = this.holder;
        MediaAdapter mediaAdapter = this.adapter;
        List<Media> list = (List) value;
        Intrinsics.checkNotNullParameter(mediaViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(mediaAdapter, "this$1");
        // A null list, a holder with no valid position (such as -1 while detached) or no matching
        // id all leave the cell unchanged.
        if (list != null) {
            int position = mediaViewHolder.getAdapterPosition();
            if (position >= 0 && position < mediaAdapter.getCurrentList().size()) {
                Iterator<Media> it = list.iterator();
                Media found = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Media next = it.next();
                    if (mediaAdapter.getCurrentList().get(position).getId() == next.getId()) {
                        found = next;
                        break;
                    }
                }
                Media match = found;
                if (match != null) {
                    mediaAdapter.getCurrentList().get(position).setSelected(match.isSelected());
                    if (match.isSelected()) {
                        mediaViewHolder.binding.clSelect.setVisibility(0);
                    } else {
                        mediaViewHolder.binding.clSelect.setVisibility(8);
                        // Deselection reports the adapter's own item, already updated above, to
                        // onClickUnselected.
                        mediaAdapter.onClickUnselected.invoke(mediaAdapter.getCurrentList().get(position));
                    }
                }
            }
        }
    }
}
