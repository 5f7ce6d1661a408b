package app.gallery.preview;

import com.velmelix.igallery.model.domain.Media;

import app.support.helpers.CoroutineUtils;

import java.util.Comparator;

// Sorting Comparators

public final class TimeCreatedComparator<T> implements Comparator {
    /**
     * Both arguments must be Media. The order follows compareTimes on each item's creation time.
     */
    @Override
    public final int compare(Object a, Object b) {
        return CoroutineUtils.compareTimes(((Media) a).getTimeCreated(), ((Media) b).getTimeCreated());
    }
}
