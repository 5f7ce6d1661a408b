/*
 * Tells ListAdapter how to diff Media lists. Two rows are the same item when their ids match, and
 * unchanged when the objects are equal by Intrinsics.areEqual, which calls equals. A Media that
 * keeps its id but changes content is rebound in place rather than removed and inserted again.
 */
package app.gallery.adapter;

import com.velmelix.igallery.model.domain.Media;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class MediaDiffCallback extends DiffUtil.ItemCallback {

    // Compares the whole media objects.
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Media oldItemModel = (Media) oldItem;
        Media newItemModel = (Media) newItem;
        Intrinsics.checkNotNullParameter(oldItemModel, "oldItem");
        Intrinsics.checkNotNullParameter(newItemModel, "newItem");
        // areEqual handles nulls and otherwise calls equals, so the result depends on how Media
        // defines equality.
        return Intrinsics.areEqual(oldItemModel, newItemModel);

    }

    // Compares only the media ids.
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Media oldItemModel = (Media) oldItem;
        Media newItemModel = (Media) newItem;
        Intrinsics.checkNotNullParameter(oldItemModel, "oldItem");
        Intrinsics.checkNotNullParameter(newItemModel, "newItem");
        return oldItemModel.getId() == newItemModel .getId();
    }
}
