/*
 * Creates a PlayerWidgetProvider widget through ShadowAppWidgetManager, starts the player, and
 * checks the widget as drawn: the current song's title, whether widget_player is visible, and the
 * thumbnail. Button presses are simulated by passing the provider's action intents to onReceive.
 * Redraws come from an APPWIDGET_UPDATE intent after setAlwaysRecreateViewsDuringUpdate(true), so
 * the shadow rebuilds the views from the RemoteViews rather than applying them onto the old ones.
 * The @After hook resets the overlay permission and clears the player in PlayerMediaBridge, since
 * both outlive a test.
 */
package com.fennenex.ouvirmusica.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.fennenex.ouvirmusica.Backend.Models.Photo;
import com.fennenex.ouvirmusica.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;

import unnamed.FeatureFlags;
import unnamed.LetrasAlbum;
import unnamed.MusicPlaylist;
import unnamed.PlayerFacade;
import unnamed.PlayerMediaBridge;
import unnamed.PlayerTestHost;
import unnamed.StandIns;
import unnamed.YoutubeSong;

/** The home-screen widget shows the current song, and its buttons drive the player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerWidgetTest {

    @After
    public void forgetPlayer() {
        ShadowSettings.setCanDrawOverlays(false);
        PlayerMediaBridge.get().forgetPlayer();
    }

    @Test
    public void theWidgetShowsTheSongAndItsButtonsWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget binds a widget of R.layout.widget to the provider and returns its id, which
        // every later getViewFor call uses.
        int widgetId = widgets.createWidget(PlayerWidgetProvider.class, R.layout.widget);
        PlayerFacade player = PlayerTestHost.start();
        player.loadPlaylistAndPlay(new MusicPlaylist(Arrays.asList(PlayerTestHost.deviceSong("w1.mp3"),
                PlayerTestHost.deviceSong("w2.mp3"))), 0, null, true, false, true, true);

        // The widget is redrawn asynchronously after playback starts, and getViewFor may still be
        // null or lack the title. The condition guards both before comparing the text.
        PlayerTestHost.idleUntil(() -> {
            View view = widgets.getViewFor(widgetId);
            TextView title = view == null ? null : view.findViewById(R.id.widget_current_song_title);
            return title != null && "w1.mp3".contentEquals(title.getText());
        });

        PlayerWidgetProvider provider = new PlayerWidgetProvider();
        // Forward moves to the second song; play_pause then pauses with no waiting, as the next
        // assertion expects.
        provider.onReceive(app, new Intent("com.fennenex.ouvirmusica.widget_forward"));
        PlayerTestHost.idleUntil(() -> player.getCurrentIndex() == 1);
        provider.onReceive(app, new Intent("com.fennenex.ouvirmusica.widget_play_pause"));
        assertFalse(player.isPlayWhenReady());
        // The title redraw lags the index change, so it is awaited separately. The player section
        // must then be visible while a song is loaded.
        PlayerTestHost.idleUntil(() -> {
            TextView title = widgets.getViewFor(widgetId).findViewById(R.id.widget_current_song_title);
            return "w2.mp3".contentEquals(title.getText());
        });
        assertEquals(View.VISIBLE, widgets.getViewFor(widgetId).findViewById(R.id.widget_player).getVisibility());
    }

    /** The system's update, as after the launcher starts over, draws the playing song again. */
    @Test
    public void theSystemsUpdateDrawsTheSongAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        int widgetId = widgets.createWidget(PlayerWidgetProvider.class, R.layout.widget);
        PlayerFacade player = PlayerTestHost.start();
        player.loadPlaylistAndPlay(new MusicPlaylist(Arrays.asList(PlayerTestHost.deviceSong("u1.mp3"))),
                0, null, true, false, true, true);
        PlayerTestHost.idleUntil(player::isPlaying);

        // With recreation on, the plain RemoteViews set next replaces the drawn widget with an
        // unfilled layout. A visible player section afterwards can therefore only come from the
        // provider's own update.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        manager.updateAppWidget(widgetId, new RemoteViews(app.getPackageName(), R.layout.widget));
        // The intent names this widget in EXTRA_APPWIDGET_IDS, the form the system sends, and
        // idling the main looper runs any work the provider posted there.
        new PlayerWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, widgets.getViewFor(widgetId).findViewById(R.id.widget_player).getVisibility());
    }

    /** A video whose song has artwork of its own shows that artwork on the widget. */
    @Test
    public void aVideoSongShowsItsOwnArtwork() throws Exception {
        // StandIns.start() brings up the local server that the cover image below is fetched from,
        // on the port read from StandIns.api.server.
        StandIns.start();
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        int widgetId = widgets.createWidget(PlayerWidgetProvider.class, R.layout.widget);
        // The FLOATING_VIDEO flag and the overlay permission are both set before playing, since
        // the wait below expects the player to reach YOUTUBE_VIDEO mode.
        FeatureFlags.setPermissionPref(app, FeatureFlags.FeatureFlag.FLOATING_VIDEO, true);
        ShadowSettings.setCanDrawOverlays(true);
        YoutubeSong song = new YoutubeSong("vid0000101");
        song.setAlbum(new LetrasAlbum());
        // The cover photo points at the local server on its bound port, so the artwork load can be
        // checked through servedThumb.
        song.getAlbum().setCoverPhoto(new Photo("http://127.0.0.1:" + StandIns.api.server.getAddress().getPort()
                + "/img/album/wave.png", null));
        PlayerFacade player = PlayerTestHost.start();
        player.playSong(song, true);
        // Before the video starts, the artwork is drawn as for any song.
        PlayerTestHost.idleUntil(() -> player.getPlayerMode() == PlayerFacade.PlayerMode.YOUTUBE_VIDEO
                && servedThumb(widgets.getViewFor(widgetId)));

        // Drawn afresh in video mode, the widget shows it again.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        manager.updateAppWidget(widgetId, new RemoteViews(app.getPackageName(), R.layout.widget));
        new PlayerWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
        // After the forced redraw, the thumbnail must again be a loaded bitmap, not the layout's
        // own image.
        PlayerTestHost.idleUntil(() -> servedThumb(widgets.getViewFor(widgetId)));
    }

    /** The thumbnail shows a loaded bitmap, not a drawable of the app's. */
    private static boolean servedThumb(View widget) {
        // A null widget view counts as not served. getCreatedFromResId returns -1 for a drawable
        // not built from a resource, which separates a loaded bitmap from one of the app's images.
        Drawable thumb = widget == null ? null : ((ImageView) widget.findViewById(R.id.widget_thumb)).getDrawable();
        return thumb instanceof BitmapDrawable && shadowOf(thumb).getCreatedFromResId() == -1;
    }
}
