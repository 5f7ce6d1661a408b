/*
 * Click listener that ignores every click. The static INSTANCE, created at class initialization,
 * can be shared by views.
 */
package app.jalronex;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE;

    @Override
    public final void onClick(View it) {
    }

    static {
        NoOpClickListener listener = new NoOpClickListener();
        INSTANCE = listener;
    }
}
