package app.ui.favorite;

import com.velmelix.igallery.model.domain.Media;

import java.util.Comparator;

/* Newest media first. */
public final class CreatedTimeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // second is passed before first; swapping them flips the order.
        return e.n.a.a.C(((Media) second).getTimeCreated(), ((Media) first).getTimeCreated());
    }
}
