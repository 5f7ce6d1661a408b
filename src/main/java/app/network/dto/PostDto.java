/*
 * Holds a post's id, title, body and user id in public mutable fields, with value-based equality,
 * hashing and a readable string form.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PostDto {
    public int id;
    public String title;
    public String body;
    public int userId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof PostDto)) {
            return false;
        }
        PostDto other = (PostDto) o;
        if (id != other.id || userId != other.userId) {
            return false;
        }
        // areEqual treats two null titles as equal and never calls equals on a null reference.
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(body, other.body)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so equal posts give equal hashes; changing
        // a field after the post goes into a hash set changes its hash.
        return Objects.hash(id, title, body, userId);
    }

    @Override
    public String toString() {
        return "DummyDto(id=" + id + ", title=" + title + ", body=" + body + ", userId=" + userId + ")";
    }
}
