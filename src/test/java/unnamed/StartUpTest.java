/*
 * Exercises LetrasApp's start-up: Firebase's application id, and the API URL and playlist order
 * read through RemoteConfigManager. It checks that the sample rate comes from the sp_base_url
 * preferences when one is stored there and is 2 otherwise. A second onCreate registers the push
 * token and sends a hit stored beforehand to the StandIns API server. Tokens are planted in the
 * SharedPreferences held by a static field of FirebaseInstanceId, and a refresh is passed in
 * through FcmMessagingService.onNewToken. Outcomes are checked by polling the devices and hits
 * that the server records.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fennenex.ouvirmusica.LetrasApp;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Start-up: LetrasApp starts Firebase and remote config, whose values the app then reads, registers
 * the device for pushes and sends the song hits stored before.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void startUpInitializesFirebaseAndRemoteConfig() throws Exception {
        Context app = LetrasApp.getContext();
        assertEquals("1:100000000000:android:0000000000000000",
                FirebaseApp.getInstance().getOptions().getApplicationId());
        // Polls up to 50 times at 50 ms until the URL is non-empty, because the remote config
        // values are read asynchronously.
        for (int i = 0; i < 50 && RemoteConfigManager.INSTANCE.getLetrasApiUrl(app).isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("https://api.example/v3/", RemoteConfigManager.INSTANCE.getLetrasApiUrl(app));
        assertEquals(PlaylistOrder.RECENT, RemoteConfigManager.INSTANCE.getPlaylistsOrder(app));
    }

    @Test
    public void valueWithoutRemoteOneFallsBackToTheStoredOneThenTheDefault() {
        Context app = LetrasApp.getContext();
        // With nothing stored under sp_appsee_sample_rate the getter returns 2; after "0.5" is
        // written there it parses and returns 0.5.
        assertEquals(2f, RemoteConfigManager.INSTANCE.getSampleRate(app), 0f);
        app.getSharedPreferences("sp_base_url", Context.MODE_PRIVATE).edit()
                .putString("sp_appsee_sample_rate", "0.5").commit();
        assertEquals(0.5f, RemoteConfigManager.INSTANCE.getSampleRate(app), 0f);
    }

    @Test
    public void aFreshStartRegistersTheDeviceAndSendsStoredHits() throws Exception {
        LetrasApp app = (LetrasApp) LetrasApp.getContext();
        // Reuses that test's set-up: servers started, start-up load and flush waited out, pending
        // hits and database singleton cleared.
        new SongHitsManagerTest().pointAtStandIns();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("user_advertising_id", "ad-1").commit();
        fcmHandsOut("token-1");
        SongHit stored = new SongHit(104, "2026-12-17T04:00:00Z", 1, null, null, null, null, "ad-1", 0);
        // Writes hit 104 with advertising id ad-1 straight into the database, off the main thread,
        // so only the next start can send it.
        SongHitsManagerTest.offMainThread(() -> new SongHitRepository().addHit(stored).execute());

        // the next start: its registration and its sending wait until the app points at the stand-ins again
        synchronized (FcmHandler.INSTANCE.getLock()) {
            synchronized (SongHitsManager.INSTANCE) {
                app.onCreate();
                // its remote config's defaults first, then the stand-ins' urls over them
                PlayerTestHost.idleUntil(() -> RemoteConfigManager.INSTANCE.getLetrasApiUrl(app).equals("https://api.example/v3/"));
                // Pauses 200 ms after the default URL appears before StandIns.start writes the
                // server URLs over the defaults, still inside both locks.
                Thread.sleep(200);
                StandIns.start();
            }
        }
        PlayerTestHost.idleUntil(() -> registered("token-1"));
        // Passes once any hit the API server recorded has SongID 104.
        PlayerTestHost.idleUntil(() -> {
            for (JsonObject hit : StandIns.api.hits) {
                if (hit.get("SongID").getAsInt() == 104) return true;
            }
            return false;
        });

        fcmHandsOut("token-2");
        // The store already holds token-2, so the service's onNewToken makes the app register the
        // device again with it.
        Robolectric.buildService(FcmMessagingService.class).create().get().onNewToken("token-2");
        PlayerTestHost.idleUntil(() -> registered("token-2"));
        // Removes the planted token so that later tests in the same run start without one.
        fcmHandsOut(null);
    }

    private static boolean registered(String token) {
        for (String[] device : StandIns.api.devices) {
            // Each recorded device is an array whose index 0 is matched to the advertising id and
            // index 2 to the token.
            if (device[0].equals("ad-1") && device[2].equals(token)) return true;
        }
        return false;
    }

    /**
     * Keeps the token as Firebase's instance-id store does once FCM has handed it out (null: no token).
     * The store is static, so it still reads the preferences of the first app that a run created.
     */
    private static void fcmHandsOut(String token) throws Exception {
        // Called first so that the instance and its static store exist before their fields are
        // searched.
        FirebaseInstanceId.getInstance();
        for (Field store : FirebaseInstanceId.class.getDeclaredFields()) {
            // Only static, non-primitive fields can be the store; each one is then searched for a
            // SharedPreferences field.
            if (!Modifier.isStatic(store.getModifiers()) || store.getType().isPrimitive()) continue;
            store.setAccessible(true);
            for (Field preferences : store.getType().getDeclaredFields()) {
                if (preferences.getType() != SharedPreferences.class) continue;
                preferences.setAccessible(true);
                // Edits the preferences held by the static store; the token record is a JSON
                // object with token, appVersion and the current time in milliseconds, and a null
                // token removes the key.
                SharedPreferences.Editor edit = ((SharedPreferences) preferences.get(store.get(null))).edit();
                String key = "|T|100000000000|*";
                (token == null ? edit.remove(key) : edit.putString(key, "{\"token\":\"" + token
                        + "\",\"appVersion\":\"0\",\"timestamp\":" + System.currentTimeMillis() + "}")).commit();
            }
        }
    }
}
