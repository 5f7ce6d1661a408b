package app.data.resource

/**
 * Base for the three states below. Subclasses set data and errorCode only through this
 * constructor, and only Error passes a non-null errorCode.
 */
abstract class Resource<T>(
    @JvmField var data: T?,
    @JvmField var errorCode: Event<Int>?
) {

    class Success<T>(data: T?) : Resource<T>(data, null) {

        override fun toString(): String {
            return "Success $data"
        }
    }

    // The given data is not kept; a loading resource carries neither data nor error code.
    class Loading<T>(data: T? = null) : Resource<T>(null, null) {

        // data is always null here because the constructor drops it, so this prints "Loading
        // null".
        override fun toString(): String {
            return "Loading $data"
        }
    }

    class Error<T>(errorCode: Int, data: T?) : Resource<T>(data, Event(errorCode)) {

        override fun toString(): String {
            return "Error errorCode " + errorCode?.content + ", " + data
        }
    }
}
