package app.ui.favorite;

/**
 * a ignores every position it receives.
 */
public final class NoOpPageCallback implements app.rating.dialog.RateCallback {
    @Override // app.rating.dialog.RateCallback
    public void a(int position) {
    }
}
