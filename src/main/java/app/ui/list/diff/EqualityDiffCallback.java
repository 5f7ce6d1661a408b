/*
 * Feeds DiffUtil one test for both identity and content, Kotlin's null-aware equality, so an item
 * whose fields change counts as a removal plus an insertion, not as an in-place update.
 */
package app.ui.list.diff;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for data-class items with no id: two items are the same entry, with the same
 * content, when they are equal.
 */
public final class EqualityDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
