/*
 * Models the outcome of a network call: Success wraps a value, and GenericError carries an int
 * code plus a message. Equality compares fields by content through Intrinsics.areEqual, which
 * accepts nulls on either side.
 */
package app.data.network.result;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkResult<T> {

    public static final class Success<T> extends NetworkResult<T> {

        public final T value;

        public Success(T value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Success)) {
                return false;
            }
            Success<?> other = (Success<?>) o;
            return Intrinsics.areEqual(value, other.value);
        }

        @Override
        public int hashCode() {
            // A null value hashes to 0, matching equals, which treats two null values as equal.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return "Success(value=" + value + ')';
        }
    }

    public static final class GenericError<T> extends NetworkResult<T> {

        public final int code;
        public final String errorMessage;

        public GenericError(int code, String errorMessage) {
            this.code = code;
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
            // Codes are compared first as plain ints, so the message is compared only when the
            // codes match. For example, (404, "x") and (500, "x") are unequal.
            if (code != other.code) {
                return false;
            }
            return Intrinsics.areEqual(errorMessage, other.errorMessage);
        }

        @Override
        public int hashCode() {
            // Example: code 2 with a message hash of h gives h + 62. Overflow wraps silently in
            // int arithmetic.
            return errorMessage.hashCode() + code * 31;
        }

        @Override
        public String toString() {
            return "GenericError(code=" + code + ", errorMessage=" + errorMessage + ')';
        }
    }
}
