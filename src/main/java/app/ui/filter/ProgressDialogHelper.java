/*
 * Shows a non-cancelable progress dialog over an activity and closes it three seconds later.
 * showProgressDialog inflates the dialog layout, checks that four required views exist, and tints
 * the spinner with the main color. When the app is not in dark theme it also switches to a white
 * background with black text. It then stores the dialog in a field and posts a DismissRunnable to
 * the main looper. The nested ProgressDialog class colors its window's root view and installs
 * InsetsListener on its decor view.
 */
package app.ui.filter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelix.iphoto.photoios.iphonegallery.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProgressDialogHelper {
    @NotNull
    public final ProgressDialog getDialog() {
        ProgressDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }

        return dialog;
    }

    @NotNull
    public final Dialog showProgressDialog(@NotNull Context context, @Nullable CharSequence message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Activity activity = (Activity)context;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "context as Activity).layoutInflater");
        View view = layoutInflater.inflate(R.layout.progress_dialog_view, null);
        // Id của view đầu tiên bị thiếu, dùng cho thông báo lỗi
        int missingId = R.id.cppbar;
        ProgressBar cppbar = (ProgressBar) view.findViewById(R.id.cppbar);
        if (cppbar != null) {
            LinearLayout root = (LinearLayout) view;
            // missingId moves ahead before each lookup, so the thrown message names the first view
            // not found; if rootads is absent, for example, it names rootads.
            missingId = R.id.rootads;
            RelativeLayout rootAds = (RelativeLayout) view.findViewById(R.id.rootads);
            if (rootAds != null) {
                missingId = R.id.tv2;
                TextView tv2 = (TextView) view.findViewById(R.id.tv2);
                if (tv2 != null) {
                    missingId = R.id.tvexit;
                    TextView tvExit = (TextView) view.findViewById(R.id.tvexit);
                    if (tvExit != null) {
                        if (message != null) {
                            tv2.setText(message);
                        }

                        Drawable progressDrawable = cppbar.getIndeterminateDrawable();
                        Intrinsics.checkNotNullExpressionValue(progressDrawable, "binding.cppbar.indeterminateDrawable");
                        Resources resources = activity.getResources();
                        int sdkInt = Build.VERSION.SDK_INT;
                        int color;
                        // getColor with a Theme argument exists from API 23; older versions use
                        // the single-argument form.
                        if (sdkInt >= 23) {
                            color = resources.getColor(R.color.main_color, null);
                        } else {
                            color = resources.getColor(R.color.main_color);
                        }
                        // BlendModeColorFilter needs API 29; both branches tint with SRC_ATOP,
                        // which keeps the spinner's shape and replaces its color.
                        if (sdkInt >= 29) {
                            progressDrawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
                        } else {
                            progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        }
                        // The theme flag is read on each call; in dark theme the layout's own
                        // background and text colors stay as they are.
                        if (!AppState.isDarkTheme) {
                            rootAds.setBackgroundResource(R.drawable.background_white);
                            // Opaque black text for the light theme.
                            tv2.setTextColor(Color.BLACK);
                            tvExit.setTextColor(Color.BLACK);
                        }

                        // Each call replaces the stored dialog; one from an earlier call that is
                        // still showing is dismissed first.
                        if (this.dialog != null && this.dialog.isShowing()) {
                            this.dialog.dismiss();
                        }
                        this.dialog = new ProgressDialog(context);
                        this.getDialog().setContentView(view);
                        this.getDialog().show();
                        // Not cancelable by the user, so it closes through the posted task, the
                        // next showProgressDialog call or a direct dismiss.
                        this.getDialog().setCancelable(false);
                        (new Handler(Looper.getMainLooper())).postDelayed(new DismissRunnable(this), 3000L);
                        // The posted task reads the dialog field when it runs, so it closes
                        // whatever dialog is stored at that moment, not necessarily the one
                        // created here.
                        return this.getDialog();
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; the resource name of that id
        // goes into the exception.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Most recent dialog built by showProgressDialog; null before the first call.
     */
    public ProgressDialog dialog;

    /**
     * Dialog styled with CustomDialogTheme whose window root gets the dialogBackground color and
     * whose decor view consumes system window insets.
     */
    public static final class ProgressDialog extends Dialog {
        /**
         * Assigned 0 in the static block below; InsetsListener reads it.
         */
        public static final int DEFAULT_VALUE;

        public ProgressDialog(Context context) {
            super(context, R.style.CustomDialogTheme);
            Window window = this.getWindow();
            View decorView = null;
            // Both steps check for a null window or decor view, so a dialog without a window is
            // left unstyled.
            if (window != null && (decorView = window.getDecorView()) != null) {
                decorView = decorView.getRootView();
                if (decorView != null) {
                    decorView.setBackgroundResource(R.color.dialogBackground);
                }
            }

            Window insetsWindow = this.getWindow();
            if (insetsWindow != null) {
                decorView = insetsWindow.getDecorView();
                if (decorView != null) {
                    decorView.setOnApplyWindowInsetsListener(InsetsListener.INSTANCE);
                }
            }

        }

        static {
            DEFAULT_VALUE = 0;
        }
    }
}
