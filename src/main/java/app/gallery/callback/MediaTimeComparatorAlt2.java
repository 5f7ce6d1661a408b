package app.gallery.callback;

import com.velmelix.igallery.model.domain.Media;

import e.n.a.CoroutineUtils;

import java.util.Comparator;

/**
 * Passing t2 before t reverses compare's natural order.
 */
public final class MediaTimeComparatorAlt2<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return CoroutineUtils.compare(((Media) t2).getTimeCreated(), ((Media) t).getTimeCreated());
    }
}
