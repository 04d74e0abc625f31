/*
 * Runnable that keeps an AppMeasurementDynamiteService and a MeasurementCallback and, when run,
 * passes the callback and a value read from the service's field a into a call on that same field.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementRunner implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final MeasurementCallback callback;

    public AppMeasurementRunner(AppMeasurementDynamiteService service, MeasurementCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.service.a.G().T(this.callback, this.service.a.m());
    }
}
