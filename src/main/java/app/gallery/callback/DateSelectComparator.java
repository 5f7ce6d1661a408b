/*
 * Orders DateSelect from newest to oldest by getTime. The second argument is compared first, so
 * times 300 and 100 sort as 300, then 100.
 */
package app.gallery.callback;

import com.velmelix.igallery.model.domain.DateSelect;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DateSelectComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((DateSelect) t2).getTime(), ((DateSelect) t).getTime());
    }
}
