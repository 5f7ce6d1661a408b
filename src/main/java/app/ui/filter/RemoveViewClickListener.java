/*
 * Click listener that detaches a fixed child view from a fixed parent; the clicked view is
 * ignored, and if the parent no longer holds the child, removeView does nothing.
 */
package app.ui.filter;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveViewClickListener implements View.OnClickListener {
    public final ViewGroup viewGroup;
    public final View view;

    public RemoveViewClickListener(ViewGroup viewGroup, View view) {
        this.viewGroup = viewGroup;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        ViewGroup group = this.viewGroup;
        View child = this.view;
        Intrinsics.checkNotNullParameter(group, "$viewGroup");
        Intrinsics.checkNotNullParameter(child, "$view");
        group.removeView(child);
    }
}
