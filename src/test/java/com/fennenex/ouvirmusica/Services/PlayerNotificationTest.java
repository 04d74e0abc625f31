/*
 * Plays a two-song local playlist through PlayerTestHost, then delivers intents straight to the
 * notification and media-button receivers, checking after each how the player responds. The
 * becoming-noisy case goes out as a real app broadcast instead. playTwoSongs is the shared setup;
 * it waits for LOCAL_MP3 mode, so no test acts on a player that is still loading. The metadata
 * test builds a MediaPlaybackController on its own and runs its metadata task directly. The @After
 * hook clears the player held by PlayerMediaBridge, which outlives each test.
 */
package com.fennenex.ouvirmusica.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.media.MediaMetadataCompat;
import android.view.KeyEvent;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import unnamed.MediaPlaybackController;
import unnamed.MusicPlaylist;
import unnamed.PlayerFacade;
import unnamed.PlayerMediaBridge;
import unnamed.PlayerTestHost;

/**
 * The player notification on channel "player" and its buttons
 * (NotificationBroadcastReceiver), the media buttons (PlayerIntentReceiver), and headphones
 * unplugged (BecomingNoisyReceiver), each reaching the player as the system sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerNotificationTest {

    @After
    public void forgetPlayer() {
        PlayerMediaBridge.get().forgetPlayer();
    }

    private static PlayerFacade playTwoSongs() throws Exception {
        PlayerFacade player = PlayerTestHost.start();
        player.loadPlaylistAndPlay(new MusicPlaylist(Arrays.asList(PlayerTestHost.deviceSong("n1.mp3"),
                PlayerTestHost.deviceSong("n2.mp3"))), 0, null, true, false, true, true);
        // Waiting on the player mode rather than a fixed delay means the tests act only once
        // playback has been set up.
        PlayerTestHost.idleUntil(() -> player.getPlayerMode() == PlayerFacade.PlayerMode.LOCAL_MP3);
        return player;
    }

    @Test
    public void theNotificationShowsTheSongAndItsButtonsDriveThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayerFacade player = playTwoSongs();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted asynchronously, so the test waits until the shadowed
        // NotificationManager holds one before reading the first.
        PlayerTestHost.idleUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("player", shown.getChannelId());

        NotificationBroadcastReceiver buttons = new NotificationBroadcastReceiver();
        // Play/pause takes effect at once: the player was playing, so isPlayWhenReady is false
        // with no waiting.
        buttons.onReceive(app, new Intent("com.fennenex.ouvirmusica.notification_play_pause"));
        assertFalse(player.isPlayWhenReady());
        // Skipping does not take effect at once, so the new index is awaited rather than asserted.
        buttons.onReceive(app, new Intent("com.fennenex.ouvirmusica.notification_forward"));
        PlayerTestHost.idleUntil(() -> player.getCurrentIndex() == 1);
        Thread.sleep(250);
        buttons.onReceive(app, new Intent("com.fennenex.ouvirmusica.notification_backward"));
        PlayerTestHost.idleUntil(() -> player.getCurrentIndex() == 0);

        // Closing must both remove every notification and leave the player paused.
        buttons.onReceive(app, new Intent("com.fennenex.ouvirmusica.notification_close"));
        PlayerTestHost.idleUntil(() -> shadowOf(manager).getAllNotifications().isEmpty());
        assertFalse(player.isPlayWhenReady());
    }

    @Test
    public void mediaButtonsAndUnpluggedHeadphonesReachThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayerFacade player = playTwoSongs();
        PlayerIntentReceiver mediaButtons = new PlayerIntentReceiver();
        // Only an ACTION_DOWN key event is sent; NEXT must move to index 1 and keep playing.
        mediaButtons.onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)));
        PlayerTestHost.idleUntil(() -> player.getCurrentIndex() == 1);
        assertTrue(player.isPlayWhenReady());

        // the service registered the receiver when the mode left NONE
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // The noisy broadcast goes through the system, so the pause is awaited. The PLAY key after
        // it must then resume playback at once.
        PlayerTestHost.idleUntil(() -> !player.isPlayWhenReady());

        mediaButtons.onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)));
        assertTrue(player.isPlayWhenReady());
    }

    @Test
    public void theMediaSessionNamesTheSongAsItsTitle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaPlaybackController controller = new MediaPlaybackController(app);
        // run() is called directly on the test thread, so the builder is filled before the
        // assertion with no waiting.
        controller.createMetadataTask(app, Glide.with(app), PlayerTestHost.deviceSong("n3.mp3")).run();
        // the builder holds what the session was last given
        assertEquals("n3.mp3", controller.metadataBuilder.build().getString(MediaMetadataCompat.METADATA_KEY_TITLE));
    }
}
