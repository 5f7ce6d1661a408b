/*
 * Long-press handler for a cell of ChildrenDeleteAdapter. It switches the static isSelectionMode
 * on, so later plain clicks toggle selection, and it selects the pressed item if it is not already
 * selected. onLongClick is invoked afterwards whether or not the item changed.
 */
package app.jalronex.children;

import android.view.View;

import com.velmelix.igallery.model.domain.Media;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ChildMediaLongClickListener implements View.OnLongClickListener {

    public final Media item;
    public final ChildrenDeleteAdapter.ChildViewHolder viewHolder;
    public final ChildrenDeleteAdapter adapter;

    public ChildMediaLongClickListener(Media item, ChildrenDeleteAdapter.ChildViewHolder viewHolder, ChildrenDeleteAdapter adapter) {

        this.item = item;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View it) {
        Media item = this.item;
        ChildrenDeleteAdapter.ChildViewHolder viewHolder = this.viewHolder;
        ChildrenDeleteAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        ChildrenDeleteAdapter.isSelectionMode = true;
        // An already selected item stays selected: a long press never deselects, and clickSelected
        // is not called again.
        if (!item.isSelected()) {
            item.setSelected(true);
            ChildrenDeleteAdapter.selectedMedia.put(item.getId(), item);
            HashMap<String, String> dateSelectSet = ChildrenDeleteAdapter.selectedDates;
            if (!dateSelectSet.containsKey(item.getDateSelect())) {
                dateSelectSet.put(item.getDateSelect(), item.getDateSelect());
            }

            viewHolder.binding.clSelect.setVisibility(View.VISIBLE);
            adapter.clickSelected.invoke(item);
        }

        adapter.onLongClick.invoke(item);
        // Returning true consumes the long press, so the view does not also deliver it as a click.
        return true;
    }
}
