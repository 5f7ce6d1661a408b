/*
 * Shared insets listener that returns the insets with their system window part consumed, so the
 * system bar insets are not passed on to the decor view's children.
 */
package app.ui.filter;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public static final InsetsListener INSTANCE = new InsetsListener();

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int defaultValue = ProgressDialogHelper.ProgressDialog.DEFAULT_VALUE;
        return insets.consumeSystemWindowInsets();
    }
}
