/*
 * Models the outcome of a cache operation as one of two nested subclasses: Success carries a
 * value, and GenericError carries only a message. Both compare fields with Kotlin's
 * Intrinsics.areEqual, which accepts null on either side, so equality goes by content rather than
 * identity.
 */
package app.data.cache.result;

import kotlin.jvm.internal.Intrinsics;

public abstract class Result2<T> {

    public static final class Success<T> extends Result2<T> {

        public final T value;

        public Success(T value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof test ignores the type argument, so a Success<String> and a
            // Success<Object> holding equal values compare equal.
            if (!(o instanceof Success)) {
                return false;
            }
            Success<?> other = (Success<?>) o;
            return Intrinsics.areEqual(value, other.value);
        }

        @Override
        public int hashCode() {
            // A null value hashes to 0, which stays consistent with equals treating two null
            // values as equal.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return "Success(value=" + value + ')';
        }
    }

    public static final class GenericError<T> extends Result2<T> {

        public final String errorMessage;

        public GenericError(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GenericError)) {
                return false;
            }
            GenericError other = (GenericError) o;
            return Intrinsics.areEqual(errorMessage, other.errorMessage);
        }

        @Override
        public int hashCode() {
            return errorMessage.hashCode();
        }

        @Override
        public String toString() {
            return "GenericError(errorMessage=" + errorMessage + ')';
        }
    }
}
