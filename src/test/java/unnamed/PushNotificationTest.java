/*
 * Drives the app's FCM service with hand-built data pushes and checks, through Robolectric's
 * shadows, what it posts: the notification on the news channel with its three custom layouts, an
 * alarm at the push's expiry, the consumption broadcast that carries the push's url when the
 * content intent fires, the screen a linked push opens, removal when the expiry alarm fires, and
 * the events written to the Facebook logger. Pushes are built with RemoteMessage.Builder and
 * handed straight to onMessageReceived, and the main looper is idled so posted work runs before
 * the shadows are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.fennenex.ouvirmusica.Activities.ArtistActivity;
import com.fennenex.ouvirmusica.R;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Push: a received push is shown on the news channel with its custom views; consuming it reaches the app's receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void pushIsShownAndItsConsumptionForwarded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Expiry is sent in seconds since the epoch, one hour ahead here, so the alarm is expected
        // at expiry * 1000 milliseconds.
        long expiry = System.currentTimeMillis() / 1000 + 3600;
        RemoteMessage push = new RemoteMessage.Builder("app@fcm")
                .addData("tag", "tag-7")
                .addData("title", "New lyrics")
                .addData("message", "A song you follow")
                .addData("url", "https://www.example.com/artist/song/")
                .addData("expiration_date", String.valueOf(expiry))
                .build();

        // The service is created by Robolectric and called directly, as FCM would call it.
        Robolectric.buildService(FcmMessagingService.class).create().get().onMessageReceived(push);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification, since each test starts with its own application.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("news", notification.getChannelId());
        assertEquals("New lyrics", notification.extras.getString(Notification.EXTRA_TITLE));
        // Normal, heads-up and expanded views are each inflated against the app and must all show
        // the push's title and message.
        for (RemoteViews views : new RemoteViews[]{notification.contentView, notification.headsUpContentView, notification.bigContentView}) {
            View shownView = views.apply(app, null);
            assertEquals("New lyrics", ((TextView) shownView.findViewById(R.id.title)).getText().toString());
            assertEquals("A song you follow", ((TextView) shownView.findViewById(R.id.text)).getText().toString());
        }
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(expiry * 1000, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);

        // Firing the content intent stands for the user tapping the notification.
        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();

        boolean forwarded = false;
        // Only the last consumption broadcast decides the result, and it must carry the push's
        // url.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.fennenex.ouvirmusica.fcm_notification_consumed".equals(sent.getAction())) {
                forwarded = "https://www.example.com/artist/song/".equals(sent.getStringExtra("url"));
            }
        }
        assertTrue(forwarded);
        // Consuming the push also cancels its expiry alarm, leaving none scheduled.
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void consumingTheFirstOfTwoPushesForwardsItsOwnLinkAndKeepsTheOthersExpiry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String expiry = String.valueOf(System.currentTimeMillis() / 1000 + 3600);
        receive(new RemoteMessage.Builder("app@fcm").addData("tag", "tag-11").addData("title", "First")
                .addData("url", "https://www.example.com/first/").addData("expiration_date", expiry).build());
        receive(new RemoteMessage.Builder("app@fcm").addData("tag", "tag-12").addData("title", "Second")
                .addData("url", "https://www.example.com/second/").addData("expiration_date", expiry).build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are posted with the hash of their tag as id, so this picks the first of
        // the two pushes.
        shadowOf(manager).getNotification("tag-11".hashCode()).contentIntent.send();
        ShadowLooper.idleMainLooper();

        String forwarded = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.fennenex.ouvirmusica.fcm_notification_consumed".equals(sent.getAction())) forwarded = sent.getStringExtra("url");
        }
        assertEquals("https://www.example.com/first/", forwarded);
        // The second push's alarm stays: consuming one push cancels only its own expiry.
        assertEquals(1, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }

    @Test
    public void tappingAPushWithALinkOpensTheLinksScreen() throws Exception {
        // This push carries an appindexing link instead of a url.
        Notification notification = receive(new RemoteMessage.Builder("app@fcm").addData("tag", "tag-8")
                .addData("title", "Tom Jobim").addData("appindexing", "https://www.tunesite.example/tom-jobim/").build());

        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
        // Robolectric hands a broadcast only to the actions of a manifest receiver, not to its data
        // filter: the receiver that the package manager resolves for the forwarded intent takes it
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent consumed = sent.get(sent.size() - 1);
        assertEquals("com.fennenex.ouvirmusica.fcm_notification_consumed", consumed.getAction());
        // Each receiver the package manager resolves is created by class name and called by hand,
        // since the broadcast would otherwise not reach it.
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(consumed, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, consumed);
        }

        // The resolved receiver must have started the artist screen for this link.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ArtistActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void anExpiredPushIsRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An expiry only 60 seconds ahead still schedules its alarm.
        receive(new RemoteMessage.Builder("app@fcm").addData("tag", "tag-9").addData("title", "Tonight only")
                .addData("expiration_date", String.valueOf(System.currentTimeMillis() / 1000 + 60)).build());

        // Sending the alarm's own PendingIntent stands for the alarm going off, without moving the
        // clock.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();

        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void pushTrackingEventsReachTheFacebookLogger() throws Exception {
        // Debug mode with APP_EVENTS logging makes the SDK write each app event to the log, where
        // ShadowLog collects it by tag.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        Notification notification = receive(new RemoteMessage.Builder("app@fcm").addData("tag", "tag-10")
                .addData("title", "New lyrics").build());
        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();

        StringBuilder events = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookSDK.AppEvents")) {
            events.append(item.msg);
        }
        // The tag tag-10 is expected inside the events as notification_tag_10; the joined log text
        // is the failure message.
        assertTrue(events.toString(), events.indexOf("notification_received") >= 0 && events.indexOf("notification_consumed") >= 0
                && events.indexOf("notification_tag_10") >= 0);
    }

    /** FCM hands the push to the app's service; returns the notification it shows. */
    private static Notification receive(RemoteMessage push) {
        // The looper is idled before reading, so work the service posts has run.
        Robolectric.buildService(FcmMessagingService.class).create().get().onMessageReceived(push);
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().get(0);
    }
}
