/*
 * Supplies one shared click listener, INSTANCE, whose handler does nothing with the click.
 */
package app.gallery.preview;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(View view) {
    }
}
