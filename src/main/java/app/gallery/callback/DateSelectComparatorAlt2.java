package app.gallery.callback;

import com.velmelix.igallery.model.domain.DateSelect;

import e.n.a.CoroutineUtils;

import java.util.Comparator;

/**
 * The arguments are swapped, giving the reverse of compare's order.
 */
public final class DateSelectComparatorAlt2<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return CoroutineUtils.compare(((DateSelect) t2).getTime(), ((DateSelect) t).getTime());
    }
}
