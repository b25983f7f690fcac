/*
 * Keeps a reflected remove method with its tracker and listener, so dispose unregisters later by
 * invoking remove on the tracker with that listener; reflection failures surface as
 * ReflectiveOperationException.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ListenerHandle {
    private final Method remove;
    private final Object tracker;
    private final Object listener;

    public ListenerHandle(Method remove, Object tracker, Object listener) {
        this.remove = remove;
        this.tracker = tracker;
        this.listener = listener;
    }

    public void dispose() throws ReflectiveOperationException {
        remove.invoke(tracker, listener);
    }
}
