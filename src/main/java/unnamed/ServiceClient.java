package unnamed;

import android.os.IBinder;

public final class ServiceClient {
    private final IBinder service;

    public ServiceClient(IBinder service) {
        this.service = service;
    }

    public ServiceProxy q() {
        return new ServiceProxy(service);
    }
}
