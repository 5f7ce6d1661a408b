/*
 * Orders Media from newest to oldest by timeCreated. The arguments are swapped into compareValues,
 * so times 200 and 100 sort as 200, then 100.
 */
package app.album.gallery;

import com.velmelix.igallery.model.domain.Media;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class MediaTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((Media) t2).getTimeCreated(), ((Media) t).getTimeCreated());
    }
}
