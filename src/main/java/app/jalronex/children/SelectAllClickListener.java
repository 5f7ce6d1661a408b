/*
 * Select-all button for one date group in ParentJalroNexAdapter. It marks every media item of the
 * group selected, adds it to ChildrenDeleteAdapter.selectedMedia and adds its dateSelect to
 * selectedDates. It sends a SelectionPayload change for each row, so the child grid redraws only
 * the overlays. It then reports the first item through onClickSelected, fires the tracking
 * callback and swaps the Select button for Deselect.
 */
package app.jalronex.children;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velmelix.igallery.model.domain.Media;

import app.jalronex.model.DateJalroNex;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;

public final class SelectAllClickListener implements View.OnClickListener {

    public final DateJalroNex album;
    public final ParentJalroNexAdapter.ItemParentViewHolder viewHolder;

    public final ParentJalroNexAdapter adapter;

    public SelectAllClickListener(DateJalroNex album, ParentJalroNexAdapter.ItemParentViewHolder viewHolder, ParentJalroNexAdapter adapter) {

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
        Iterator<Media> iterator = album.listMedia.iterator();
        int position = 0;

        while (iterator.hasNext()) {
            Media media = iterator.next();
            // position is the index in listMedia and is used as the row in the child adapter; for
            // example, the third item refreshes row 2.
            int nextPosition = position + 1;
            media.setSelected(true);
            ChildrenDeleteAdapter instance = ChildrenDeleteAdapter.instance;
            HashMap<String, String> dateSelectSet = ChildrenDeleteAdapter.selectedDates;
            if (!dateSelectSet.containsKey(media.getDateSelect())) {
                dateSelectSet.put(media.getDateSelect(), media.getDateSelect());
            }

            HashMap<Integer, Media> selectedMedia = ChildrenDeleteAdapter.selectedMedia;
            // Ids that are already selected keep their existing entry, so a repeated select-all
            // does not replace them.
            if (!selectedMedia.containsKey(media.getId())) {
                selectedMedia.put(media.getId(), media);
            }

            RecyclerView.Adapter childrenAdapter = viewHolder.childrenAdapter;
            if (childrenAdapter == null) {
                // Throws UninitializedPropertyAccessException if the group's child adapter was
                // never created.
                Intrinsics.throwUninitializedPropertyAccessException("childrenAdapter");
            }

            childrenAdapter.notifyItemChanged(position, new ChildrenDeleteAdapter.SelectionPayload());
            position = nextPosition;
        }

        // An empty group throws IndexOutOfBoundsException at get(0); otherwise only the first item
        // is passed.
        adapter.onClickSelected.invoke(album.listMedia.get(0));
        adapter.onClickSelectedTracking.invoke();
        viewHolder.binding.tvSelect.setVisibility(View.GONE);
        viewHolder.binding.tvDeselect.setVisibility(View.VISIBLE);
    }
}
