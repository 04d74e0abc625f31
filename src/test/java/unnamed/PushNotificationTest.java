package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.fennenex.ouvirmusica.R;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Push: a received push is shown on the news channel with its custom views; consuming it reaches the app's receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void pushIsShownAndItsConsumptionForwarded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long expiry = System.currentTimeMillis() / 1000 + 3600;
        RemoteMessage push = new RemoteMessage.Builder("app@fcm")
                .addData("tag", "tag-7")
                .addData("title", "New lyrics")
                .addData("message", "A song you follow")
                .addData("url", "https://www.example.com/artist/song/")
                .addData("expiration_date", String.valueOf(expiry))
                .build();

        Robolectric.buildService(FcmMessagingService.class).create().get().onMessageReceived(push);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("news", notification.getChannelId());
        assertEquals("New lyrics", notification.extras.getString(Notification.EXTRA_TITLE));
        for (RemoteViews views : new RemoteViews[]{notification.contentView, notification.headsUpContentView, notification.bigContentView}) {
            View shownView = views.apply(app, null);
            assertEquals("New lyrics", ((TextView) shownView.findViewById(R.id.title)).getText().toString());
            assertEquals("A song you follow", ((TextView) shownView.findViewById(R.id.text)).getText().toString());
        }
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(expiry * 1000, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);

        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();

        boolean forwarded = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.fennenex.ouvirmusica.fcm_notification_consumed".equals(sent.getAction())) {
                forwarded = "https://www.example.com/artist/song/".equals(sent.getStringExtra("url"));
            }
        }
        assertTrue(forwarded);
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }
}
