package com.nornera.android.location.internal;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.annotations.Injectable;
import com.nornera.android.location.ScanService;

import java.util.concurrent.atomic.AtomicReference;

/**
 * <p>Broadcasts the started and stopped state of the service and starts scans through
 * {@link ScanService}.</p>
 */
public class ServiceController {

    /** Keeps a static reference to a {@link ServiceController} instance. */
    @Injectable public static AtomicReference<ServiceController> instance = new AtomicReference<>();

    /**
     * <p>Notifies listening components of the service state.</p>
     */
    public static class ServiceStateNotifier {

        /**
         * These static wrappers go through getInstance, so an instance injected into the static
         * reference receives the calls.
         */
        public static void notifyStarted(Context context) {
            ServiceController.notifyStarted(ServiceController.getInstance(), context);
        }

        public static void notifyStopped(Context context) {
            ServiceController.notifyStopped(ServiceController.getInstance(), context);
        }
    }

    /**
     * <p>Notifies listening components that the service has started.</p>
     *
     * @param context
     *   the recipient's context.
     */
    public static void notifyStarted(ServiceController serviceController, Context context) {
        // serviceController must be non-null.
        serviceController.sendStartedBroadcast(context);
    }

    public static void notifyStopped(ServiceController serviceController, Context context) {
        serviceController.sendStoppedBroadcast(context);
    }

    private void sendStoppedBroadcast(Context context) {
        Intent broadcast = new Intent();
        // Receivers match on this action string, so changing it disconnects them.
        broadcast.setAction("com.nornera.android.location.service_stopped");
        context.sendBroadcast(broadcast);
    }

    /**
     * This is a lazy, lock-free singleton. Concurrent first callers may each build an instance,
     * but compareAndSet installs only one and everyone re-reads it.
     */
    @VisibleForTesting
    public static ServiceController getInstance() {

        ServiceController temp = ServiceController.instance.get();

        // A value already stored in instance, for example an injected one, is returned unchanged.
        if (temp == null) {
            ServiceController.instance.compareAndSet(null, new ServiceController());
            temp = ServiceController.instance.get();
        }

        return temp;
    }

    private void sendStartedBroadcast(Context context) {
        Intent broadcast = new Intent();
        broadcast.setAction("com.nornera.android.location.service_started");
        context.sendBroadcast(broadcast);
    }

    /**
     * Starts the {@link ScanService} with the scan action.
     * @param context
     *   the context used to start the service.
     */
    @VisibleForTesting
    public void startScan(Context context) {
        Intent scanIntent = new Intent(context, ScanService.class);
        scanIntent.setAction("com.nornera.android.6T201287QG4NYM8489DO");
        Analytics.getServiceManager().startService(context, scanIntent);
    }

    @VisibleForTesting
    public void startScanWithValue(Context context, String value) {
        Intent scanIntent = new Intent(context, ScanService.class);
        scanIntent.setAction("com.nornera.android.GVAWFFKB1OKC96ERUP83");
        // value is stored as is and may be null.
        scanIntent.putExtra("com.nornera.android.88X1REHONT0JCNNXQ3F2", value);
        Analytics.getServiceManager().startService(context, scanIntent);
    }

    /**
     * Entry points for triggering scans.
     */
    public static class ScanServiceLauncher {

        public static void startScan(Context context) {
            ServiceController.getInstance().startScan(context);
        }

        public static void startScanWithValue(Context context, String value) {

            ServiceController.getInstance().startScanWithValue(context, value);
        }
    }

}
