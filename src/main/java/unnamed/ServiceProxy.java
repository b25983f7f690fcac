/*
 * BaseProxy bound to the given binder with the fixed descriptor unnamed.ISignInService.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote) {
        super(remote, "unnamed.ISignInService");
    }
}
