/*
 * Builds and shows a snackbar with a message, an optional action button and an optional dismiss
 * listener. A parent container is found by walking up from the given view, the content layout is
 * chosen from two theme attributes and filled in, and the snackbar's callback is then registered
 * with the shared instance from p.b() under its lock, either refreshing an existing record or
 * storing a new one in manager.d.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import e.g.b.d.y.o_2;
import e.g.b.d.y.p;

import java.util.ArrayList;

public class SnackbarUtils {

    public static void show(View view, String message, int length, String btnMessage, View.OnClickListener action,
                            BaseTransientBottomBar.f_2<Snackbar> onDismiss) {
        int[] snackbarStyleableRes = Snackbar.u;
        ViewGroup viewGroup = null;
        // A CoordinatorLayout or the FrameLayout whose id is android.R.id.content stops the walk
        // at once; any other FrameLayout is kept but the walk goes on upward, so the outermost
        // such FrameLayout wins if no stopping view is met.
        do {
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) view;
                    break;
                } else {
                    viewGroup = (ViewGroup) view;
                }
            }

            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        // Reached when no CoordinatorLayout or FrameLayout lies on the chain, including when the
        // given view is null.
        if (viewGroup == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        } else {
            Context context = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Indexes 0 and 1 of Snackbar.u give the two resource ids, with -1 as the result when
            // the theme supplies none.
            TypedArray a = context.obtainStyledAttributes(Snackbar.u);
            int backgroundTintColorId =
                    a.getResourceId(0, -1);
            int actionTextColorAlphaColorId =
                    a.getResourceId(1, -1);
            a.recycle();
            // Both ids present selects the mtrl layout, otherwise the design layout; attachToRoot
            // is false, so viewGroup only supplies layout parameters.
            final SnackbarContentLayout _content = (SnackbarContentLayout) inflater
                    .inflate(
                            backgroundTintColorId != -1 && actionTextColorAlphaColorId != -1
                                    ? R.layout.mtrl_layout_snackbar_include
                                    : R.layout.design_layout_snackbar_include,
                            viewGroup,
                            false);
            Snackbar snackbar = new Snackbar(context, viewGroup, _content, _content);
            TextView textView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView();
            textView.setText(message);
            snackbar.e_4 = length;

            // The action view is touched only when both text and listener are non-null; empty text
            // hides it and clears its listener.
            if (btnMessage != null && action != null) {
                TextView textView2 = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
                if (!TextUtils.isEmpty(btnMessage)) {
                    snackbar.t = true;
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText(btnMessage);
                    textView2.setOnClickListener(new o_2(snackbar, action));
                } else {
                    textView2.setVisibility(View.GONE);
                    textView2.setOnClickListener(null);
                    snackbar.t = false;
                }
            }
            if (onDismiss != null) {
                // The list is created on demand, so the first dismiss listener can be added to a
                // fresh snackbar.
                if (snackbar.m == null) {
                    snackbar.m = new ArrayList<>();
                }
                snackbar.m.add(onDismiss);
            }
            p manager = p.b();
            p.b callback = snackbar.o;
            int duration = snackbar.i();
            // Every read and write of the manager's c and d fields below happens while holding
            // manager.a.
            synchronized (manager.a) {
                if (manager.c(callback)) {
                    // The callback is the one currently shown. We'll just update the duration
                    p.c_2 current = manager.c;
                    current.b = duration;

                    // and re-schedule its timeout
                    manager.b.removeCallbacksAndMessages(current);
                    manager.g(manager.c);
                    return;
                } else if (manager.d(callback)) {
                    // We'll just update the duration
                    manager.d.b = duration;
                } else {
                    // Else, we need to create a new record and queue it
                    manager.d = new p.c_2(duration, callback);
                }
                // Whether a record was refreshed or newly stored in d, when manager.a(current, 4)
                // returns true the method leaves it there; otherwise c is cleared and manager.h()
                // runs.
                p.c_2 current = manager.c;
                if (current != null && manager.a(current, 4)) {
                    return;
                }
                manager.c = null;
                manager.h();
            }
        }
    }


}
