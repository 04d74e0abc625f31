/*
 * Android IInterface with one method that takes a Callback and an event string.
 */
package unnamed;

import android.os.IInterface;

public interface CallbackService extends IInterface {
    void dispatchEvent(Callback callback, String event);
}
