/*
 * Wraps a content value. toString always reports hasBeenHandled=false because no handled flag is
 * stored.
 */
package app.data.resource;

public final class Event<T> {

    public final T content;

    public Event(T content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "Event(content=" + content + ", hasBeenHandled=false)";
    }
}
