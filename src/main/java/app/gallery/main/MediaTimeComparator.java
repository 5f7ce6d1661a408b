/*
 * Orders Media by time created, newest first, by comparing the second argument against the first;
 * for example, times 3 and 7 sort as 7, 3.
 */
package app.gallery.main;

import com.velmelix.igallery.model.domain.Media;

import java.util.Comparator;

public final class MediaTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Media) second).getTimeCreated(), ((Media) first).getTimeCreated());
    }
}
