/*
 * Sorts Media by timeCreated in descending order: with the second argument compared first, times
 * 7, 9 and 8 end up as 9, 8, 7.
 */
package app.gallery.callback;

import com.velmelix.igallery.model.domain.Media;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class MediaTimeComparatorAlt<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((Media) t2).getTimeCreated(), ((Media) t).getTimeCreated());
    }
}
