// Stand-in for the device's window layout component: reports each layout to every listener.
package standin;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class WindowLayoutTracker {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    /**
     * The activity is ignored in this stub, unlike the platform component, which reports that
     * activity's window.
     */
    public void addWindowLayoutInfoListener(Activity activity, Consumer<Object> listener) {
        listeners.add(listener);
    }

    public void removeWindowLayoutInfoListener(Consumer<Object> listener) {
        listeners.remove(listener);
    }

    public void reportLayout(Object info) {
        listeners.forEach(listener -> listener.accept(info));
    }
}
