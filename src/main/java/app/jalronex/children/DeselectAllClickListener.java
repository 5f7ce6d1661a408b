/*
 * Deselect-all button for one date group in ParentJalroNexAdapter. It clears every media item of
 * the group from the item flags and from ChildrenDeleteAdapter.selectedMedia. It sends a
 * SelectionPayload change for each row, so the child grid rebinds only the overlay. It then calls
 * the tracking and unselect callbacks and swaps the Deselect button for Select.
 */
package app.jalronex.children;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.igallery.model.domain.Media;

import app.jalronex.model.DateJalroNex;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class DeselectAllClickListener implements View.OnClickListener {

    public final DateJalroNex album;
    public final ParentJalroNexAdapter.ItemParentViewHolder viewHolder;

    public final ParentJalroNexAdapter adapter;

    public DeselectAllClickListener(DateJalroNex album, ParentJalroNexAdapter.ItemParentViewHolder viewHolder, ParentJalroNexAdapter adapter) {

        this.album = album;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        DateJalroNex album = this.album;
        ParentJalroNexAdapter.ItemParentViewHolder viewHolder = this.viewHolder;
        ParentJalroNexAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(album, "$item");
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");

        // position counts alongside the iterator, so item i of listMedia refreshes row i of the
        // child adapter; for example, three items notify rows 0, 1 and 2.
        Iterator<Media> iterator = album.listMedia.iterator();
        int position = 0;

        while (iterator.hasNext()) {
            Media media = iterator.next();
            int nextPosition = position + 1;

            media.setSelected(false);
            ChildrenDeleteAdapter instance = ChildrenDeleteAdapter.instance;

            ChildrenDeleteAdapter.selectedMedia.remove(media.getId());
            RecyclerView.Adapter childrenAdapter = viewHolder.childrenAdapter;
            if (childrenAdapter == null) {
                // If childrenAdapter was never set, this throws at the first item, after that item
                // has already been cleared.
                Intrinsics.throwUninitializedPropertyAccessException("childrenAdapter");
            }

            childrenAdapter.notifyItemChanged(position, new ChildrenDeleteAdapter.SelectionPayload());
            position = nextPosition;
        }

        adapter.onClickDeSelectedTracking.invoke();
        // Only the first item is reported, and an empty listMedia throws IndexOutOfBoundsException
        // here.
        adapter.onClickUnSelected.invoke(album.listMedia.get(0));
        viewHolder.binding.tvSelect.setVisibility(View.VISIBLE);
        viewHolder.binding.tvDeselect.setVisibility(View.GONE);
    }
}
