/*
 * Holds a binder and wraps it in a new AuthServiceProxy on every getService call, never caching
 * the proxy.
 */
package unnamed;

import android.os.IBinder;

public final class AuthClient {
    private final IBinder service;

    public AuthClient(IBinder service) {
        this.service = service;
    }

    public AuthServiceProxy getService() {
        return new AuthServiceProxy(service);
    }
}
