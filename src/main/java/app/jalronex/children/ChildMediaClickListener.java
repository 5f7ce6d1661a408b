/*
 * Per-cell click handler installed by ChildViewHolder.bind2. While
 * ChildrenDeleteAdapter.isSelectionMode is on, a click toggles the item's selection in the item,
 * the static maps and the cell's overlay, then reports it through clickSelected or
 * clickUnSelected. Outside selection mode it only passes the item to clickNext. Because the maps
 * are static, every adapter instance shares the selection.
 */
package app.jalronex.children;

import android.view.View;

import com.velmelix.igallery.model.domain.Media;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ChildMediaClickListener implements View.OnClickListener {

    public final Media item;
    public final ChildrenDeleteAdapter.ChildViewHolder viewHolder;

    public final ChildrenDeleteAdapter adapter;

    public ChildMediaClickListener(Media item, ChildrenDeleteAdapter.ChildViewHolder viewHolder, ChildrenDeleteAdapter adapter) {

        this.item = item;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        Media item = this.item;
        ChildrenDeleteAdapter.ChildViewHolder viewHolder = this.viewHolder;
        ChildrenDeleteAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        ChildrenDeleteAdapter instance = ChildrenDeleteAdapter.instance;
        if (ChildrenDeleteAdapter.isSelectionMode) {
            if (!item.isSelected()) {
                item.setSelected(true);
                // Keyed by media id, so storing the same id again replaces the entry instead of
                // adding a second one.
                ChildrenDeleteAdapter.selectedMedia.put(item.getId(), item);
                HashMap<String, String> dateSelectSet = ChildrenDeleteAdapter.selectedDates;
                // selectedDates is used as a set: each dateSelect value maps to itself.
                if (!dateSelectSet.containsKey(item.getDateSelect())) {
                    dateSelectSet.put(item.getDateSelect(), item.getDateSelect());
                }

                viewHolder.binding.clSelect.setVisibility(View.VISIBLE);
                adapter.clickSelected.invoke(item);
            } else {
                item.setSelected(false);
                // Removing an id that was never stored leaves the map unchanged.
                ChildrenDeleteAdapter.selectedMedia.remove(item.getId());
                viewHolder.binding.clSelect.setVisibility(View.INVISIBLE);
                adapter.clickUnSelected.invoke(item);
            }
        } else {
            adapter.clickNext.invoke(item);
        }
    }
}
