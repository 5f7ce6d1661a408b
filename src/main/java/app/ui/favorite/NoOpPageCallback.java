package app.ui.favorite;

/**
 * a ignores every position it receives.
 */
public final class NoOpPageCallback implements e.j.a.f_2 {
    @Override // e.j.a.f_2
    public void a(int position) {
    }
}
