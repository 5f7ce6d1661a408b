/*
 * Orders Media objects by ascending timeCreated, earliest first, as ListSortObserver uses it; a
 * non-Media argument throws ClassCastException.
 */
package app.gallery.preview;

import com.velmelix.igallery.model.domain.Media;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Sorting Comparators

public final class TimeCreatedComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Media) a).getTimeCreated(), ((Media) b).getTimeCreated());
    }
}
