package unnamed;

import android.content.Context;

import com.fennenex.ouvirmusica.LetrasApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import stubs.LetrasApiServer;
import stubs.YouTubeDataApi;

/**
 * Starts the stand-in servers (stubs/) once on 127.0.0.1 and points the app's remote-config settings
 * for its hosts at them; the app mirrors those into sp_base_url and its API client reads them.
 */
public final class StandIns {

    public static LetrasApiServer api;
    public static HttpServer youtube;

    public static void start() throws Exception {
        if (api == null) {
            api = LetrasApiServer.start();
            youtube = YouTubeDataApi.start();
        }
        Map<String, String> urls = new HashMap<>();
        urls.put("base_letras_api_url", api.apiUrl());
        urls.put("base_solr_url", api.searchUrl());
        urls.put("base_youtube_api_url", YouTubeDataApi.baseUrl(youtube));
        pointAt(urls);
    }

    /** Sets these remote-config values over the defaults and waits until the app reads them. */
    public static void pointAt(Map<String, String> urls) throws InterruptedException {
        Map<String, Object> values = new HashMap<>(RemoteConfigManager.INSTANCE.getDefaultValues());
        values.putAll(urls);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
        Context app = LetrasApp.getContext();
        for (int i = 0; i < 500 && !RemoteConfigManager.INSTANCE.getLetrasApiUrl(app).equals(values.get("base_letras_api_url")); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
