package app.album.gallery;

import e.j.a.OnPageChangeListener;

/**
 * Page selections are ignored. Only the callback is supplied.
 */
public final class EmptyPageListener implements OnPageChangeListener {
    @Override
    public void onPageSelected(int i) {
    }
}
