/*
 * Shared click listener that does nothing, used where a click must be consumed without effect.
 */
package app.ui.filter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
