/*
 * Pairs an ApiIdentity with a TaskCompletionSource created for each holder, whose Boolean task can
 * be completed by whoever holds this object.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class KeyTaskHolder {

    public final ApiIdentity<?> apiKey;
    public final TaskCompletionSource<Boolean> taskSource = new TaskCompletionSource<>();

    public KeyTaskHolder(ApiIdentity<?> apiKey) {
        this.apiKey = apiKey;
    }

    public final ApiIdentity<?> getApiKey() {
        return this.apiKey;
    }

    public final TaskCompletionSource<Boolean> getTaskSource() {
        return this.taskSource;
    }
}
