/*
 * Task that detaches a child view from its parent and then runs a success callback. Any exception
 * from either step is swallowed; a failed removal also skips the callback. As a Runnable it can be
 * posted to a Handler and cancelled there with removeCallbacks, as RemoveViewAndRunListener does.
 */
package app.ui.filter;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveViewRunnable implements Runnable {
    public final ViewGroup viewGroup;
    public final View view;
    public final Function0<Unit> onSuccess;

    public RemoveViewRunnable(ViewGroup viewGroup, View view, Function0<Unit> onSuccess) {
        this.viewGroup = viewGroup;
        this.view = view;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void run() {
        ViewGroup group = this.viewGroup;
        View child = this.view;
        Function0<Unit> callback = this.onSuccess;
        Intrinsics.checkNotNullParameter(group, "$viewGroup");
        Intrinsics.checkNotNullParameter(child, "$view");
        Intrinsics.checkNotNullParameter(callback, "$onSuccess");
        try {
            group.removeView(child);
            callback.invoke();
        } catch (Exception e) {
        }
    }
}
