/*
 * Holds a binder and wraps it in a new ServiceProxy on every getService call, never caching it.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceClient {
    private final IBinder service;

    public ServiceClient(IBinder service) {
        this.service = service;
    }

    public ServiceProxy getService() {
        return new ServiceProxy(service);
    }
}
