/*
 * Compares getTimeCreated with the arguments swapped; for example, times 100 and 200 order as 200
 * before 100, and compareValues puts null times after all others.
 */
package app.ui.favorite;

import com.velmelix.igallery.model.domain.Media;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/* Newest media first. */
public final class CreatedTimeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Media) second).getTimeCreated(), ((Media) first).getTimeCreated());
    }
}
