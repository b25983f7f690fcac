/*
 * Dynamic-proxy handler that turns calls on a proxied consumer into LayoutCallback calls: accept
 * casts its single argument to the ValueType's class and forwards it, while equals and hashCode
 * use the proxy's identity.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ConsumerHandler implements InvocationHandler {
    private final ValueType valueType;
    private final LayoutCallback callback;

    public ConsumerHandler(ValueType valueType, LayoutCallback callback) {
        this.valueType = valueType;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (method.getName()) {
            case "accept":
                // The cast throws ClassCastException when the reported value is not of the held
                // class.
                callback.onLayoutChanged(valueType.type.cast(args[0]));
                return null;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                // Any other method, such as toString, runs on this handler itself with the same
                // arguments.
                return method.invoke(this, args);
        }
    }
}
