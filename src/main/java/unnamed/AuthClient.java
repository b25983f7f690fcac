package unnamed;

import android.os.IBinder;

public final class AuthClient {
    private final IBinder service;

    public AuthClient(IBinder service) {
        this.service = service;
    }

    public AuthServiceProxy q() {
        return new AuthServiceProxy(service);
    }
}
