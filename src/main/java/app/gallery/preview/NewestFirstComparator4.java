/*
 * Descending creation-time comparator for Media: swapping a and b in compareValues puts the newest
 * first, and a null time sorts last.
 */
package app.gallery.preview;

import kotlin.comparisons.ComparisonsKt;

import com.velmelix.igallery.model.domain.Media;

import java.util.Comparator;

public final class NewestFirstComparator4<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Media) b).getTimeCreated(), ((Media) a).getTimeCreated());
    }
}
