/*
 * Binder callback that completes a TaskCompletionSource on any incoming transaction: it reads a
 * flag-prefixed Status from the parcel, and TaskUtil sets a null result on success or an
 * ApiException carrying that status otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCallbackStub extends Binder {
    private final TaskCompletionSource source;

    public TaskCallbackStub(TaskCompletionSource source, int unused) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        TaskUtil.setResultOrApiException(status, null, source);
        return true;
    }
}
