/*
 * Drives ActivityRestarter's runtime-permission flow on a Robolectric activity, with the
 * microphone permission as the example. The test feeds the system's answer back by calling
 * ActivityRestarter.onRequestPermissionsResult with the same request code. The Listener records
 * what the callback receives. The tests cover a grant that ends the registration, a denial that is
 * reported but not granted, and the two cases where no system request is made: the listener
 * declines, or the permission is already held.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Runtime permissions asked through ActivityRestarter; a denial reaches the screen's listener. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    private static final String MIC = Manifest.permission.RECORD_AUDIO;

    /**
     * Records the callback's traffic. allowed answers shouldRequestPermissions, granted collects
     * every permission reported as granted, and results counts the result calls.
     */
    private static class Listener implements ActivityRestarter.PermissionCallback {
        boolean allowed = true;
        final List<String> granted = new ArrayList<>();
        int results = 0;

        @Override
        public boolean shouldRequestPermissions() {
            return allowed;
        }

        @Override
        public boolean onPermissionsGranted(@NonNull List<String> grantedPermissions) {
            granted.addAll(grantedPermissions);
            return true;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            results++;
        }
    }

    /**
     * JUnit makes a new instance of the class for each test, so every test gets a fresh activity
     * with no earlier permission request recorded.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void grantedPermissionReachesTheListenerOnce() {
        Listener listener = new Listener();
        // A true result here goes with a real request to the system, with the same code 11 and the
        // same permission list.
        assertTrue(ActivityRestarter.requestPermissions(activity, new String[]{MIC}, 11, listener));
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(11, request.requestCode);
        assertArrayEquals(new String[]{MIC}, request.requestedPermissions);

        // Feeds back the system's answer as the activity would. The code must match the request's
        // code, 11, for the listener to hear it.
        ActivityRestarter.onRequestPermissionsResult(11, new String[]{MIC}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, listener.results);
        assertEquals(List.of(MIC), listener.granted);

        // Granting ended the registration: a late answer reaches nobody.
        ActivityRestarter.onRequestPermissionsResult(11, new String[]{MIC}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, listener.results);
    }

    @Test
    public void deniedPermissionIsReportedButNotGranted() {
        Listener listener = new Listener();
        ActivityRestarter.requestPermissions(activity, new String[]{MIC}, 12, listener);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        ActivityRestarter.onRequestPermissionsResult(12, new String[]{MIC}, denied);

        assertEquals(1, listener.results);
        assertTrue(listener.granted.isEmpty());
        // A denial does not count as granted, and neither does an empty answer, such as one from a
        // cancelled dialog.
        assertFalse(ActivityRestarter.arePermissionsGranted(12, new String[]{MIC}, denied));
        assertFalse(ActivityRestarter.arePermissionsGranted(12, new String[0], new int[0]));
        // The listener is removed by hand, because this test does not check whether a denial ends
        // the registration.
        ActivityRestarter.removeCallback(listener);
    }

    @Test
    public void nothingIsAskedWhenHeldOrDeclined() {
        Listener declining = new Listener();
        declining.allowed = false;
        // When the listener declines, the call returns false and the system is never asked.
        assertFalse(ActivityRestarter.requestPermissions(activity, new String[]{MIC}, 13, declining));
        assertNull(Shadows.shadowOf(activity).getLastRequestedPermission());

        Shadows.shadowOf(activity.getApplication()).grantPermissions(MIC);
        Listener listener = new Listener();
        // With the permission already held, nothing is requested and the call returns false. The
        // listener still hears the grant at once.
        assertFalse(ActivityRestarter.requestPermissions(activity, new String[]{MIC}, 14, listener));
        assertNull(Shadows.shadowOf(activity).getLastRequestedPermission());
        assertEquals(List.of(MIC), listener.granted);
        assertTrue(ActivityRestarter.hasPermissions(activity, MIC));
    }
}
