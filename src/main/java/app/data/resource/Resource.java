/*
 * Represents a value's load state as Success, Loading or Error, sharing mutable data and errorCode
 * fields in the base class. Only Error sets errorCode, wrapping the int in an Event; Success and
 * Loading pass null for it.
 */
package app.data.resource;

public abstract class Resource<T> {

    public T data;
    public Event<Integer> errorCode;

    public Resource(T data, Event<Integer> errorCode) {
        this.data = data;
        this.errorCode = errorCode;
    }

    public static final class Success<T> extends Resource<T> {

        public Success(final T data) {
            super(data, null);
        }

        @Override
        public String toString() {
            return "Success " + data;
        }
    }

    public static final class Loading<T> extends Resource<T> {

        // The given data is not kept; a loading resource carries neither data nor error code.
        public Loading(final T data) {
            super(null, null);
        }

        public Loading() {
            super(null, null);
        }

        @Override
        public String toString() {
            return "Loading " + data;
        }
    }

    public static final class Error<T> extends Resource<T> {

        public Error(final int errorCode, final T data) {
            // The int is autoboxed into the Event. For example, Error(404, x) gives
            // errorCode.content of 404 and data of x.
            super(data, new Event(errorCode));
        }

        @Override
        public String toString() {
            // errorCode is public and mutable and may be reassigned to null later, so it is
            // checked before content is read.
            return "Error errorCode " + (errorCode == null ? null : errorCode.content)
                    + ", " + data;
        }
    }
}
