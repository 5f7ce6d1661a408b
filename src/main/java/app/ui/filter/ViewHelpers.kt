package app.ui.filter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.view.touch.DelayedTouchListener;

import i.Unit;

import i.r.a.Function0;

import i.r.b.Intrinsics;

public class ViewHelpersKt {
    /**
     * Replaces any touch listener already on the view; a view holds one OnTouchListener at a time.
     */
    public static final void setDelayedTouchListener(View view, long delay, Function0<Unit> action) {
        Intrinsics.f(view, "<this>");
        Intrinsics.f(action, "action");
        view.setOnTouchListener(new DelayedTouchListener(delay, action));
    }

    public static final void showIfInvisible(View view) {
        Intrinsics.f(view, "<this>");
        // 4 is View.INVISIBLE; a GONE view (8) stays hidden, so this does not undo hide().
        if (view.getVisibility() == 4) {
            view.setVisibility(0);
        }
    }

    public static final void showToastResource(Context context, int resId) {
        Intrinsics.f(context, "<this>");
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, resId, 0).show();
    }

    public static final void showToast(Context context, String text) {
        Intrinsics.f(context, "<this>");
        Intrinsics.f(text, "text");
        Toast.makeText(context, text, 0).show();
    }
}
