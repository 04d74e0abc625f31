package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's state as listeners hear it: the visible screen pausing and resuming (told by
 * LetrasBaseActivity), and runtime permission requests, which ActivityRestarter asks and answers.
 */
public final class AppStateRegistry {

    /** Each method has a default, so a listener overrides only what it needs. */
    public interface AppStateListener extends ActivityRestarter.PermissionListener {
        default void onResume() {
        }

        default void onPause() {
        }

        /** False skips a permission request. */
        default boolean canHandle() {
            return true;
        }

        /** False skips a permission request, for example once the fragment is gone. */
        default boolean isFragmentAdded() {
            return true;
        }

        default boolean isSupported(@NonNull List<String> permissions) {
            return false;
        }

        /** Gets the permissions that are held; true ends the listener's registration. */
        default boolean onPermissionsAllowed(@NonNull List<String> permissions) {
            return false;
        }

        /** Gets an answer that denies at least one permission. */
        default void onPermissionsDenied(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        }

        /** Gets every answer. */
        default void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        }

        @Override
        default boolean shouldRequestPermissions() {
            return canHandle() && isFragmentAdded();
        }

        @Override
        default boolean onPermissionsGranted(@NonNull List<String> grantedPermissions) {
            return onPermissionsAllowed(grantedPermissions);
        }

        @Override
        default void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            onPermissionsResult(requestCode, permissions, grantResults);
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    onPermissionsDenied(requestCode, permissions, grantResults);
                    return;
                }
            }
        }
    }

    private static final List<AppStateListener> listeners = new ArrayList<>();

    private AppStateRegistry() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ActivityRestarter.hasPermission(context, permission);
    }

    public static boolean hasAll(Context context, String[] permissions) {
        return ActivityRestarter.hasPermissions(context, permissions);
    }

    public static boolean requestPermissions(Fragment fragment, String[] permissions, int requestCode, AppStateListener listener) {
        return ActivityRestarter.requestPermissions(fragment, permissions, requestCode, listener);
    }

    public static void unregister(AppStateListener listener) {
        ActivityRestarter.removeCallback(listener);
    }

    public static void addListener(AppStateListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }
    }

    public static void removeListener(AppStateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public static void onResume() {
        for (AppStateListener listener : snapshot()) listener.onResume();
    }

    public static void onPause() {
        for (AppStateListener listener : snapshot()) listener.onPause();
    }

    private static List<AppStateListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }
}
