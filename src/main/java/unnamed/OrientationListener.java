/*
 * Turns raw sensor angles into portrait or landscape and passes only changes to the callback given
 * to the constructor. start clears the remembered orientation before enabling the sensor, so the
 * first reading after each start always reaches the callback. isAutoRotateEnabled counts a missing
 * setting, or any value but 1, as off.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * While started, tells its callback the orientation the device is held in
 * (Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE) each time the sensor finds a new
 * one.
 */
public class OrientationListener {

    public interface OrientationCallback {
        void onOrientationChanged(int orientation);
    }

    private final OrientationEventListener sensor;
    /**
     * UNDEFINED matches neither result, so the next reading always counts as a change.
     */
    private int last = Configuration.ORIENTATION_UNDEFINED;

    public OrientationListener(Context context, final OrientationCallback callback) {
        sensor = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                // ORIENTATION_UNKNOWN arrives when the device lies flat; it is dropped, so the
                // last orientation stands.
                if (degrees == ORIENTATION_UNKNOWN) return;
                // The ranges are open: 90 and 270 degrees are landscape, while 0, 180 and the
                // edges 45, 135, 225 and 315 all count as portrait.
                boolean sideways = (degrees > 45 && degrees < 135) || (degrees > 225 && degrees < 315);
                int orientation = sideways ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
                if (orientation != last) {
                    last = orientation;
                    callback.onOrientationChanged(orientation);
                }
            }
        };
    }

    public void start() {
        last = Configuration.ORIENTATION_UNDEFINED;
        // Without a usable sensor it stays off and the callback is never called.
        if (sensor.canDetectOrientation()) sensor.enable();
    }

    public void stop() {
        sensor.disable();
    }

    /** Whether the system's auto-rotate setting is on. */
    public static boolean isAutoRotateEnabled(ContentResolver resolver) {
        return Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }
}
