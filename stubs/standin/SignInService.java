// Stand-in for the Google Play services sign-in service: answers each request on its callback.
package standin;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Each transaction sends the callback a one-way call carrying developer-error status for a missing
 * or empty request, otherwise success.
 */
public final class SignInService extends Binder {
    private final String descriptor;

    public SignInService(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(descriptor);
        IBinder callback = data.readStrongBinder();
        String request = data.readInt() == 0 ? null : data.readString();
        Parcel answer = Parcel.obtain();
        answer.writeInt(1);
        (TextUtils.isEmpty(request) ? new Status(CommonStatusCodes.DEVELOPER_ERROR) : Status.RESULT_SUCCESS).writeToParcel(answer, 0);
        callback.transact(1, answer, null, FLAG_ONEWAY);
        answer.recycle();
        reply.writeNoException();
        return true;
    }
}
