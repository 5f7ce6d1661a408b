/*
 * Click listener that removes a fixed child view from a fixed parent and then runs a callback. The
 * callback runs after the removal, so it sees the layout without the view. The clicked view is
 * ignored; view, parent and callback are all set at construction.
 */
package app.ui.filter;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveViewAndInvokeListener implements View.OnClickListener {
    public final Function0<Unit> clickNewAlbum;
    public final View view;
    public final ViewGroup viewGroup;

    public RemoveViewAndInvokeListener(ViewGroup viewGroup, View view, Function0<Unit> clickNewAlbum) {
        this.viewGroup = viewGroup;
        this.view = view;
        this.clickNewAlbum = clickNewAlbum;
    }

    @Override
    public final void onClick(View clicked) {
        ViewGroup group = this.viewGroup;
        View child = this.view;
        Function0<Unit> callback = this.clickNewAlbum;
        Intrinsics.checkNotNullParameter(group, "$viewGroup");
        Intrinsics.checkNotNullParameter(child, "$view");
        Intrinsics.checkNotNullParameter(callback, "$clickNewAlbum");
        group.removeView(child);
        callback.invoke();
    }
}
