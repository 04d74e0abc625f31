package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Records numbered diagnostic events (for example 9941, a push notification that was opened or
 * dismissed) in the crash reports' log, so that a report shows what the app went through.
 */
public class Diagnostics {

    public static final Diagnostics instance = new Diagnostics();

    public void recordEvent(Context context, int eventCode) {
        CrashlyticsHelper.logWithLevel(Log.INFO, "Diagnostics", "event " + eventCode);
    }
}
