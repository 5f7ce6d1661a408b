/*
 * Orders DateSelect values by time, latest first, by passing the second argument before the first;
 * for example, times 5 and 9 sort as 9, 5.
 */
package app.gallery.main;

import com.velmelix.igallery.model.domain.DateSelect;

import java.util.Comparator;

public final class DescendingDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((DateSelect) second).getTime(), ((DateSelect) first).getTime());
    }
}
