package app.network.dto;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PostDto {
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Past this type check every PostDto compares equal, because both comparisons below are
        // between null and null.
        if (!(o instanceof PostDto)) {
            return false;
        }
        Objects.requireNonNull((PostDto) o);
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "DummyDto(id=0, title=null, body=null, userId=0)";
    }
}
