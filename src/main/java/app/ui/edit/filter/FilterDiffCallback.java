package app.ui.edit.filter;

import com.velmelix.igallery.model.domain.Filter;

import d.s.b.DiffUtil;

import i.r.b.Intrinsics;

/**
 * Two filters with the same idFilter but different fields count as the same under b and as
 * different under a.
 */
public final class FilterDiffCallback extends DiffUtil.ItemCallback<Filter> {
    @Override // d.s.b.DiffUtil.ItemCallback
    public boolean a(Filter first, Filter second) {
        Filter oldItem = first;
        Filter newItem = second;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Compares whole objects with equals. Null items throw here, as they do in b.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override // d.s.b.DiffUtil.ItemCallback
    public boolean b(Filter first, Filter second) {
        Filter oldItem = first;
        Filter newItem = second;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getIdFilter() == newItem.getIdFilter();
    }
}
