/*
 * Implements RateCallback with an empty body, so any position passed to a is ignored.
 */
package app.gallery.main;

public final class ItemPositionListener implements app.rating.dialog.RateCallback {
    @Override
    public void a(int position) {
    }
}
