/*
 * Click listener with an empty onClick; the static instance lets callers share one object.
 */
package app.ui.edit;

import android.view.View;

public final class ClickNoOpListener implements View.OnClickListener {
    public static final ClickNoOpListener instance = new ClickNoOpListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
