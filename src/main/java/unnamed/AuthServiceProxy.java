/*
 * BaseProxy bound to the given binder with the fixed interface descriptor unnamed.IAuthService.
 */
package unnamed;

import android.os.IBinder;

public final class AuthServiceProxy extends BaseProxy {
    public AuthServiceProxy(IBinder remote) {
        super(remote, "unnamed.IAuthService");
    }
}
