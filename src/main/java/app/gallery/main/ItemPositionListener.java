package app.gallery.main;

/**
 * Receives item positions and ignores them.
 */
public final class ItemPositionListener implements e.j.a.f_2 {
    @Override
    public void a(int position) {
    }
}
