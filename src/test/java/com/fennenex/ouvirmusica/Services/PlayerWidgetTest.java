package com.fennenex.ouvirmusica.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.fennenex.ouvirmusica.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;

import unnamed.MusicPlaylist;
import unnamed.PlayerFacade;
import unnamed.PlayerMediaBridge;
import unnamed.PlayerTestHost;

/** The home-screen widget shows the current song, and its buttons drive the player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerWidgetTest {

    @After
    public void forgetPlayer() {
        PlayerMediaBridge.get().forgetPlayer();
    }

    @Test
    public void theWidgetShowsTheSongAndItsButtonsWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(PlayerWidgetProvider.class, R.layout.widget);
        PlayerFacade player = PlayerTestHost.start();
        player.loadPlaylistAndPlay(new MusicPlaylist(Arrays.asList(PlayerTestHost.deviceSong("w1.mp3"),
                PlayerTestHost.deviceSong("w2.mp3"))), 0, null, true, false, true, true);

        PlayerTestHost.idleUntil(() -> {
            View view = widgets.getViewFor(widgetId);
            TextView title = view == null ? null : view.findViewById(R.id.widget_current_song_title);
            return title != null && "w1.mp3".contentEquals(title.getText());
        });

        PlayerWidgetProvider provider = new PlayerWidgetProvider();
        provider.onReceive(app, new Intent("com.fennenex.ouvirmusica.widget_forward"));
        PlayerTestHost.idleUntil(() -> player.getCurrentIndex() == 1);
        provider.onReceive(app, new Intent("com.fennenex.ouvirmusica.widget_play_pause"));
        assertFalse(player.isPlayWhenReady());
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

        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        manager.updateAppWidget(widgetId, new RemoteViews(app.getPackageName(), R.layout.widget));
        new PlayerWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, widgets.getViewFor(widgetId).findViewById(R.id.widget_player).getVisibility());
    }
}
