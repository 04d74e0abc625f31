/*
 * Exercises PlayerFacade as the app starts it: PlayerTestHost binds PlayerService and returns the
 * facade. The tests cover playback of MP3 files on the device, a stream from a local HTTP server,
 * and FLAC through MediaPlayer. They also cover a playlist job, skipping songs that fail,
 * restoring the queue after the service restarts, the cycle of repeat modes, and the shuffled
 * order. Each wait goes through PlayerTestHost.idleUntil, which advances the main looper and fails
 * if the condition never holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fennenex.ouvirmusica.Services.PlayerService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;

/** Songs play through the player service's facade, started as a screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerFacadeTest {

    @After
    public void forgetPlayer() {
        // The overlay setting and the player held by the shared bridge would otherwise leak into
        // the next test.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false);
        PlayerMediaBridge.get().forgetPlayer();
    }

    @Test
    public void playsDeviceSongsWithPlayPauseNextPreviousAndSeek() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayerFacade player = PlayerTestHost.start();
        MusicPlaylist playlist = new MusicPlaylist(Arrays.asList(
                PlayerTestHost.deviceSong("a.mp3"), PlayerTestHost.deviceSong("b.mp3"), PlayerTestHost.deviceSong("c.mp3")));

        // Starts the playlist at index 0 through the same launcher path a screen uses.
        PlaybackLauncher.createForPlaylist(app, playlist, 0, true, true, false).launch();
        PlayerTestHost.idleUntil(() -> player.getPlayerMode() == PlayerFacade.PlayerMode.LOCAL_MP3);
        assertEquals(0, player.getCurrentIndex());
        assertTrue(player.isPlayWhenReady());

        player.onNextPressed();
        PlayerTestHost.idleUntil(() -> player.getCurrentIndex() == 1);
        // Lets a little real time pass on the second song while keeping it well inside the first 5
        // s.
        Thread.sleep(250);
        // within the first 5 s of a song, back goes to the song before it
        player.onPreviousPressed();
        PlayerTestHost.idleUntil(() -> player.getCurrentIndex() == 0);

        // a pause press is taken while the song loads or plays, not in between
        PlayerTestHost.idleUntil(player::isPlaying);
        player.onPausePressed();
        assertFalse(player.isPlayWhenReady());
        player.onPlayPausePressed();
        assertTrue(player.isPlayWhenReady());

        // The seek is issued only once the song's length is known. Reaching position 500 then
        // shows that the seek took effect.
        PlayerTestHost.idleUntil(() -> player.getDuration() > 0);
        player.seekTo(500L);
        PlayerTestHost.idleUntil(() -> player.getCurrentPosition() >= 500L);
    }

    @Test
    public void streamsASongFromTheServer() throws Exception {
        // Port 0 lets the system choose a free port. The URL below reads the chosen port back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/song.mp3", exchange -> {
            byte[] body = PlayerTestHost.mp3();
            exchange.getResponseHeaders().add("Content-Type", "audio/mpeg");
            // Sends the exact body length so the player gets a complete file.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            PlayerFacade player = PlayerTestHost.start();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/song.mp3";
            // a file opened from another app (FileIntentManager) plays as a stream
            PlaybackLauncher.Factory.createForSong(RuntimeEnvironment.getApplication(), new LocalPlayable(url), 0, true, true).launch();
            PlayerTestHost.idleUntil(() -> player.getPlayerMode() == PlayerFacade.PlayerMode.STREAM_MP3);
            PlayerTestHost.idleUntil(() -> player.getDuration() > 0);
        } finally {
            // Stopping in finally frees the port even when a wait fails.
            server.stop(0);
        }
    }

    @Test
    public void playsLosslessFilesThroughMediaPlayer() throws Exception {
        File flac = new File(RuntimeEnvironment.getApplication().getCacheDir(), "d.flac");
        assertTrue(flac.createNewFile() || flac.exists());
        // Robolectric's shadow player reports a 60000 ms duration for this path with no
        // preparation delay. That is the figure checked below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(flac.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayerFacade player = PlayerTestHost.start();

        player.playSong(new LocalSong(flac.getPath(), 1), true);
        PlayerTestHost.idleUntil(() -> player.getPlayerMode() == PlayerFacade.PlayerMode.MEDIA_PLAYER);
        PlayerTestHost.idleUntil(() -> player.getDuration() == 60000L);
    }

    @Test
    public void aJobFetchesItsPlaylistFromTheServer() throws Exception {
        StandIns.start();
        PlayerFacade player = PlayerTestHost.start();
        boolean[] done = new boolean[1];
        ListItemState job = new PlaylistFetcherFactory().createForPlaylist("7", 1, true, false, false);
        player.loadJob(job, new PlayerFacade.JobCallback() {
            @Override
            public void onJobCompleted(ListItemState completed) {
                done[0] = true;
            }

            @Override
            public void onJobFailed(ListItemState failed, ErrorType errorCode) {
            }
        });
        PlayerTestHost.idleUntil(() -> done[0]);
        // The completed job leaves a two-song queue positioned at index 1, and it marks the job as
        // checked.
        assertEquals(2, player.getPlaylistSize());
        assertEquals(1, player.getCurrentIndex());
        assertTrue(job.isChecked());
    }

    @Test
    public void aSongThatFailsGivesWayToTheNext() throws Exception {
        PlayerFacade player = PlayerTestHost.start();
        LocalSong missing = new LocalSong(new File("/nowhere/gone.mp3").getPath(), 1);
        // The middle entry points at a path that does not exist, so pressing next lands on it
        // first.
        player.loadPlaylistAndPlay(new MusicPlaylist(Arrays.asList(PlayerTestHost.deviceSong("e.mp3"), missing,
                PlayerTestHost.deviceSong("f.mp3"))), 0, null, true, false, true, true);
        PlayerTestHost.idleUntil(() -> player.getPlayerMode() == PlayerFacade.PlayerMode.LOCAL_MP3);
        player.onNextPressed();
        // the missing file has no source: the engine's recovery moves on to the song after it
        PlayerTestHost.idleUntil(() -> player.getCurrentIndex() == 2);
    }

    @Test
    public void aLosslessFileThatCannotBeOpenedGivesWayToTheNext() throws Exception {
        File flac = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.flac");
        assertTrue(flac.createNewFile() || flac.exists());
        // Makes MediaPlayer throw when this FLAC is set as its source. Without that the empty file
        // would report no failure.
        ShadowMediaPlayer.addException(DataSource.toDataSource(flac.getPath()), new IOException("unreadable"));
        PlayerFacade player = PlayerTestHost.start();
        player.loadPlaylistAndPlay(new MusicPlaylist(Arrays.asList(new LocalSong(flac.getPath(), 1),
                PlayerTestHost.deviceSong("g.mp3"))), 0, null, true, false, true, true);
        PlayerTestHost.idleUntil(() -> player.getCurrentIndex() == 1);
    }

    @Test
    public void theLastQueueAndPositionComeBackWhenTheServiceStartsAgain() throws Exception {
        PlayerService service = PlayerTestHost.startService(false);
        PlayerFacade player = service.getPlayer();
        player.loadPlaylistAndPlay(new MusicPlaylist(Arrays.asList(PlayerTestHost.deviceSong("r1.mp3"),
                PlayerTestHost.deviceSong("r2.mp3"))), 1, null, true, false, true, true);
        PlayerTestHost.idleUntil(() -> player.getPlayerMode() == PlayerFacade.PlayerMode.LOCAL_MP3);
        // Gives the player time to settle on index 1 before the wait that checks it.
        Thread.sleep(500);
        PlayerTestHost.idleUntil(() -> player.getCurrentIndex() == 1);
        // a queue comes back when the floating video is to be restored (overlays allowed)
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        new FloatingVideoSettings(RuntimeEnvironment.getApplication()).setRestoreFloatingVideo(true);
        // onDestroy is called directly on the first service. The second start, with restore true,
        // must bring back both songs and index 1.
        service.onDestroy();

        PlayerFacade again = PlayerTestHost.startService(true).getPlayer();
        PlayerTestHost.idleUntil(() -> again.getPlaylistSize() == 2 && again.getCurrentIndex() == 1);
        assertEquals("r2.mp3", again.getCurrentSong().getName());
    }

    @Test
    public void theRepeatModeCyclesAndIsKeptAcrossStarts() throws Exception {
        PlayerFacade player = PlayerTestHost.start();
        player.setRepeatMode(PlayerFacade.RepeatMode.NO_REPEAT);
        // The cycle runs NO_REPEAT → REPEAT_ALL → REPEAT_CURRENT → NO_REPEAT, and each step is
        // read back from storage.
        player.cycleRepeatMode();
        assertEquals(PlayerFacade.RepeatMode.REPEAT_ALL, player.loadRepeatMode());
        player.cycleRepeatMode();
        assertEquals(PlayerFacade.RepeatMode.REPEAT_CURRENT, player.loadRepeatMode());
        player.cycleRepeatMode();
        assertEquals(PlayerFacade.RepeatMode.NO_REPEAT, player.loadRepeatMode());
        // An ordinal with no mode, such as 9, falls back to NO_REPEAT.
        assertEquals(PlayerFacade.RepeatMode.NO_REPEAT, PlayerFacade.RepeatMode.Companion.findByOrdinal(9));
    }

    @Test
    public void theShuffledQueueVisitsEverySongOnce() {
        PlaylistQueue queue = new PlaylistQueue();
        queue.reset(5);
        // Appending 2 songs to a queue of 5 makes 7. The walk below takes 7 steps and must see 7
        // distinct indices, and none of the first 6 may be the last.
        queue.onAppended(2);
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        int index = queue.getCurrent();
        for (int i = 0; i < 7; i++) {
            seen.add(index);
            if (i < 6) assertFalse(queue.isLast(index));
            index = queue.nextShuffled(index);
        }
        assertEquals(7, seen.size());
        // previousShuffled undoes nextShuffled, checked here from index 3.
        assertEquals(queue.previousShuffled(queue.nextShuffled(3)), 3);
    }
}
