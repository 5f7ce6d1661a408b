/*
 * Delayed task that closes the helper's progress dialog if it is still showing; any exception,
 * including the one getDialog throws before a dialog exists, is swallowed.
 */
package app.ui.filter;

import kotlin.jvm.internal.Intrinsics;

public final class DismissRunnable implements Runnable {
    public final ProgressDialogHelper owner;

    public DismissRunnable(ProgressDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ProgressDialogHelper helper = this.owner;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        try {
            if (helper.getDialog().isShowing()) {
                helper.getDialog().dismiss();
            }
        } catch (Exception e) {
        }
    }
}
