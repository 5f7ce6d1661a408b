package app.ui.edit.filter;

import com.velmelix.igallery.model.domain.Filter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two filters with the same idFilter but different fields count as the same under
 * areItemsTheSame and as different under areContentsTheSame.
 */
public final class FilterDiffCallback extends DiffUtil.ItemCallback<Filter> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(Filter first, Filter second) {
        Filter oldItem = first;
        Filter newItem = second;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Compares whole objects with equals. Null items throw here, as they do in areItemsTheSame.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(Filter first, Filter second) {
        Filter oldItem = first;
        Filter newItem = second;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getIdFilter() == newItem.getIdFilter();
    }
}
