/*
 * Diff rules for Media lists: two items are the same entry when their ids match, and unchanged
 * when they are equal by equals. An item whose id stays but whose other fields change is rebound
 * in place rather than removed and inserted again.
 */
package app.ui.list.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.velmelix.igallery.model.domain.Media;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MediaDiffCallback extends DiffUtil.ItemCallback<Media> {
    @Override
    public boolean areContentsTheSame(@NotNull Media oldItem, @NotNull Media newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull Media oldItem, @NotNull Media newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }
}
