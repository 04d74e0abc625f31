package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.fennenex.ouvirmusica.LetrasApp;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Start-up: LetrasApp starts Firebase and remote config, whose values the app then reads. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void startUpInitializesFirebaseAndRemoteConfig() throws Exception {
        Context app = LetrasApp.getContext();
        assertEquals("1:100000000000:android:0000000000000000",
                FirebaseApp.getInstance().getOptions().getApplicationId());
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
        assertEquals(2f, RemoteConfigManager.INSTANCE.getSampleRate(app), 0f);
        app.getSharedPreferences("sp_base_url", Context.MODE_PRIVATE).edit()
                .putString("sp_appsee_sample_rate", "0.5").commit();
        assertEquals(0.5f, RemoteConfigManager.INSTANCE.getSampleRate(app), 0f);
    }
}
