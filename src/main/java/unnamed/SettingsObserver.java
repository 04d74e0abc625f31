/*
 * Watches for content changes and, on every change notification, sets the shared changed flag from
 * SettingsState to true.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public SettingsObserver(Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        SettingsState.changedFlag().set(true);
    }
}
