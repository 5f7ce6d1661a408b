/*
 * Gives a view a click listener that does nothing on tap; the single static instance is shared by
 * every user.
 */
package app.gallery.main;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
