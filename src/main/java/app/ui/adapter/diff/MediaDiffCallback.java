/*
 * Item callback for DiffUtil over DateJalroNex values. Both checks reject null items and then
 * return false for every pair.
 */
package app.ui.adapter.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.jalronex.model.DateJalroNex;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compares DateJalroNex items, not Media.
 */
public final class MediaDiffCallback extends DiffUtil.ItemCallback<DateJalroNex> {
    /**
     * Because this is false, DiffUtil never matches an old item to a new one, so each list update
     * is dispatched as removals plus insertions rather than moves or changes.
     */
    @Override
    public boolean areItemsTheSame(DateJalroNex oldItem, DateJalroNex newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return false;
    }

    @Override
    public boolean areContentsTheSame(DateJalroNex oldItem, DateJalroNex newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return false;
    }
}
