/*
 * Holds one date section (its date string, a time value and its media) with value equality over
 * all three fields.
 */
package app.jalronex.model;

import com.velmelix.igallery.model.domain.Media;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DateJalroNex {
    public final String date;
    public final long time;

    public final List<Media> listMedia;

    public DateJalroNex(String date, long time, List<Media> listMedia) {
        this.date = date;
        this.time = time;
        this.listMedia = listMedia;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DateJalroNex)) return false;

        DateJalroNex other = (DateJalroNex) obj;

        if (!Intrinsics.areEqual(date, other.date)) return false;
        if (time != other.time) return false;
        // List equality compares the media element by element in order, so two sections with the
        // same media in a different order are not equal.
        if (!Intrinsics.areEqual(listMedia, other.listMedia)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, multiplying by 31 at each step, so equal
        // sections give equal hashes.
        int result = date.hashCode();
        result = 31 * result + Long.hashCode(time);
        result = 31 * result + listMedia.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("DateJalroNex(date=")
                .append(date)
                .append(", time=")
                .append(time)
                .append(", listMedia=")
                .append(listMedia)
                .append(')')
                .toString();
    }
}
