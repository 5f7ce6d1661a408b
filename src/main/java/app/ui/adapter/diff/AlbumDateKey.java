/*
 * Immutable key pairing a non-null date string with a long time. Two keys are equal only when both
 * parts match, which makes it usable as a hash map key.
 */
package app.ui.adapter.diff;


import kotlin.jvm.internal.Intrinsics;

public final class AlbumDateKey {
    public final String date;
    public final long time;

    public AlbumDateKey(String date, long time) {
        // Rejecting a null date here is what lets hashCode call date.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlbumDateKey)) {
            return false;
        }
        AlbumDateKey other = (AlbumDateKey) o;
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        return time == other.time;
    }

    @Override
    public int hashCode() {
        // Combines date hash times 31 plus the time's hash, using exactly the fields equals
        // compares.
        return date.hashCode() * 31 + Long.hashCode(time);
    }

    @Override
    public String toString() {
        return new StringBuilder("HaspMapsAlbum(date=").append(date).append(", time=").append(time).append(')').toString();
    }
}
