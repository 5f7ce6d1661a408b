/*
 * RateCallback whose a(int) ignores its argument and does nothing.
 */
package app.album.gallery;

import app.rating.dialog.RateCallback;

public final class EmptyPageListener implements RateCallback {
    @Override
    public void a(int i) {
    }
}
