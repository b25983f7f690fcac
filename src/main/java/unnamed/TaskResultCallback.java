/*
 * TaskCallbackStub subclass that adds nothing and completes its task the same way.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback extends TaskCallbackStub {
    public TaskResultCallback(TaskCompletionSource source, int unused) {
        super(source, unused);
    }
}
