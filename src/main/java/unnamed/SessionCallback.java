/*
 * Binder interface for session start, end and error notifications, plus listener registration.
 */
package unnamed;

import android.os.IInterface;

public interface SessionCallback extends IInterface {
    void onEnd();

    void onError(int i);

    void onStart();

    void registerListener(SessionListener sessionListener);
}
