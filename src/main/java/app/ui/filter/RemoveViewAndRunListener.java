/*
 * Click listener that runs a callback, cancels a pending runnable on the given handler, then
 * removes a fixed child view from its parent. Cancelling keeps a task scheduled with that runnable
 * from running after the click has already acted. The callback runs first, before the view is
 * removed. The clicked view itself is ignored.
 */
package app.ui.filter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveViewAndRunListener implements View.OnClickListener {
    public final Function0<Unit> onSuccess;
    public final Handler handler;
    public final Runnable runnable;
    public final ViewGroup viewGroup;
    public final View view;

    public RemoveViewAndRunListener(Function0<Unit> onSuccess, Handler handler, Runnable runnable, ViewGroup viewGroup, View view) {
        this.onSuccess = onSuccess;
        this.handler = handler;
        this.runnable = runnable;
        this.viewGroup = viewGroup;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        Function0<Unit> callback = this.onSuccess;
        Handler mainHandler = this.handler;
        Runnable task = this.runnable;
        ViewGroup group = this.viewGroup;
        View child = this.view;
        Intrinsics.checkNotNullParameter(callback, "$onSuccess");
        Intrinsics.checkNotNullParameter(mainHandler, "$handler");
        Intrinsics.checkNotNullParameter(task, "$runnable");
        Intrinsics.checkNotNullParameter(group, "$viewGroup");
        Intrinsics.checkNotNullParameter(child, "$view");
        callback.invoke();
        // Drops every queued post of this exact runnable on this handler; does nothing if none is
        // pending.
        mainHandler.removeCallbacks(task);
        group.removeView(child);
    }
}
