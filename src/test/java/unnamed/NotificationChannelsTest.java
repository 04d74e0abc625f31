/*
 * Checks that the app's start has already created two notification channels with the expected
 * importance. The "player" channel is IMPORTANCE_LOW, so it makes no sound, and "news" is
 * IMPORTANCE_DEFAULT.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.NotificationManager;
import android.content.Context;

import com.fennenex.ouvirmusica.LetrasApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start creates the notification channels: the player's is silent, the news one is not. */
@RunWith(RobolectricTestRunner.class)
public class NotificationChannelsTest {

    @Test
    public void startCreatesASilentPlayerChannelAndANewsChannel() {
        // No setup is needed, because Robolectric creates the application before the test runs.
        NotificationManager manager = (NotificationManager) LetrasApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("player").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel("news").getImportance());
    }
}
