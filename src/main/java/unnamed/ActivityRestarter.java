package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime permissions: asks for the missing ones and hands the answer to the listener registered
 * under the request code; and the app's restart once a change made in the system settings needs
 * one.
 */
public final class ActivityRestarter {

    /** Hears about one permission request. Each method has a default, so a listener overrides only what it needs. */
    public interface PermissionListener {
        /** False skips the request, for example once the screen is finishing. */
        default boolean shouldRequestPermissions() {
            return true;
        }

        default void onPermissionsRequested(int requestCode, @NonNull String[] permissions) {
        }

        /** Gets the permissions that are held; true ends the listener's registration. */
        default boolean onPermissionsGranted(@NonNull List<String> grantedPermissions) {
            return false;
        }

        /** Gets every answer, denials included. */
        default void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        }
    }

    public interface PermissionCallback extends PermissionListener {
    }

    public interface PermissionAdapter extends PermissionListener {
    }

    private static final Map<Integer, PermissionListener> listeners = new HashMap<>();
    private static boolean restartPending = false;

    private ActivityRestarter() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) return false;
        }
        return true;
    }

    /**
     * Asks for those of the permissions that are missing. True when a request is now pending and
     * its answer will come to the listener; false when nothing was asked: the listener declined,
     * or every permission is held already (the listener then hears they are granted).
     */
    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode, @Nullable PermissionListener listener) {
        String[] missing = prepare(activity, permissions, requestCode, listener);
        if (missing == null) return false;
        ActivityCompat.requestPermissions(activity, missing, requestCode);
        return true;
    }

    public static boolean requestPermissions(Fragment fragment, String[] permissions, int requestCode, @Nullable PermissionListener listener) {
        String[] missing = prepare(fragment.requireContext(), permissions, requestCode, listener);
        if (missing == null) return false;
        fragment.requestPermissions(missing, requestCode);
        return true;
    }

    @Nullable
    private static String[] prepare(Context context, String[] permissions, int requestCode, @Nullable PermissionListener listener) {
        if (listener != null && !listener.shouldRequestPermissions()) return null;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) missing.add(permission);
        }
        if (missing.isEmpty()) {
            if (listener != null) listener.onPermissionsGranted(Arrays.asList(permissions));
            return null;
        }
        String[] asked = missing.toArray(new String[0]);
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(requestCode, listener);
            }
            listener.onPermissionsRequested(requestCode, asked);
        }
        return asked;
    }

    /** Hands an answer to the listener of its request code. */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionListener listener;
        synchronized (listeners) {
            listener = listeners.get(requestCode);
        }
        if (listener == null) return;
        listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
        }
        if (!granted.isEmpty() && listener.onPermissionsGranted(granted)) {
            removeCallback(listener);
        }
    }

    public static void removeCallback(PermissionListener listener) {
        synchronized (listeners) {
            listeners.values().remove(listener);
        }
    }

    /** True when the answer holds at least one permission and grants every one. */
    public static boolean arePermissionsGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** A screen came back from the system settings: the change applies once the app restarts. */
    public static void handleResult(Context context) {
        restartPending = true;
    }

    public static boolean isRestartPending(Context context) {
        return restartPending;
    }

    /** The user chose to stop rather than change a setting: no restart is pending any more. */
    public static void resetTask(Activity activity) {
        restartPending = false;
    }

    /** True when one of the app's tasks shows the lyrics screen on top. */
    public static boolean isLyricsActivityOpen(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ComponentName top = task.getTaskInfo().topActivity;
            if (top != null && top.getClassName().endsWith(".LyricsActivity")) return true;
        }
        return false;
    }

    /** Starts the app afresh in a new task, ending the current one. */
    public static void restart(Activity activity) {
        restartPending = false;
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
