/*
 * Checks that MiniPlayerFragment and FullPlayerFragment reflect the facade's state and send button
 * presses to it. playThreeSongs starts a three-song device playlist. show hosts a fragment in a
 * bare FragmentActivity and returns its view. tap sends a real down and up touch pair for buttons
 * that respond to touches. The last check confirms that a removed full player stops moving its
 * seek bar.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennenex.ouvirmusica.Activities.LyricsActivity;
import com.fennenex.ouvirmusica.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The mini and full player screens follow the player service's facade and drive it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {

    @After
    public void forgetPlayer() {
        PlayerMediaBridge.get().forgetPlayer();
    }

    private static PlayerFacade playThreeSongs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayerFacade player = PlayerTestHost.start();
        MusicPlaylist playlist = new MusicPlaylist(Arrays.asList(PlayerTestHost.deviceSong("a.mp3"),
                PlayerTestHost.deviceSong("b.mp3"), PlayerTestHost.deviceSong("c.mp3")));
        PlaybackLauncher.createForPlaylist(app, playlist, 0, true, true, false).launch();
        PlayerTestHost.idleUntil(() -> player.getPlayerMode() == PlayerFacade.PlayerMode.LOCAL_MP3);
        return player;
    }

    /**
     * The theme is set before the fragment is added, so its layout inflates under the app theme.
     * commitNow makes the view exist at once, so requireView does not throw.
     */
    private static View show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    /**
     * The up event comes 10 ms after the down at the same point, (1, 1), so the button's own touch
     * handling runs rather than performClick alone.
     */
    private static void tap(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1f, 1f, 0));
    }

    @Test
    public void miniPlayerShowsThePlayingSongAndOpensItsLyrics() throws Exception {
        PlayerFacade player = playThreeSongs();
        View mini = show(new MiniPlayerFragment());
        TextView title = mini.findViewById(R.id.song_name_view);
        // The title follows the facade, first for song a and then for song b after next.
        PlayerTestHost.idleUntil(() -> "a.mp3".equals(title.getText().toString()));

        player.onNextPressed();
        PlayerTestHost.idleUntil(() -> "b.mp3".equals(title.getText().toString()));

        mini.performClick();
        // Clicking the mini player starts LyricsActivity, which is read from the application's
        // queue of started intents.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LyricsActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void fullPlayerButtonsReachTheFacade() throws Exception {
        PlayerFacade player = playThreeSongs();
        FullPlayerFragment fragment = new FullPlayerFragment();
        View full = show(fragment);
        // Clicks are sent only once the facade allows play and pause.
        PlayerTestHost.idleUntil(player::isPlayPauseEnabled);

        // Two clicks toggle playWhenReady off and back on.
        full.findViewById(R.id.play_pause_button).performClick();
        assertFalse(player.isPlayWhenReady());
        full.findViewById(R.id.play_pause_button).performClick();
        assertTrue(player.isPlayWhenReady());
        PlayerTestHost.idleUntil(player::isPlaying);
        player.setPlayWhenReady(false);
        // Setting play off and on again from the facade, not from the button, must still leave the
        // button showing the pause drawable.
        player.setPlayWhenReady(true);
        ShadowLooper.idleMainLooper();
        ImageView playPause = full.findViewById(R.id.play_pause_button);
        assertEquals(R.drawable.ic_player_pause_ativado, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        tap(full.findViewById(R.id.forward_button));
        PlayerTestHost.idleUntil(() -> player.getCurrentIndex() == 1);

        PlayerFacade.RepeatMode repeat = player.loadRepeatMode();
        // One click advances the repeat mode by exactly one step of its cycle.
        full.findViewById(R.id.repeat_button).performClick();
        assertEquals(repeat.next(), player.loadRepeatMode());

        boolean shuffled = player.isShuffleOn();
        full.findViewById(R.id.shuffle_button).performClick();
        PlayerTestHost.idleUntil(() -> player.isShuffleOn() != shuffled);

        SeekBar seekBar = full.findViewById(R.id.seek_bar);
        // After removal, the seek bar keeps its progress while the position moves on by more than
        // 1000 ms. That shows the fragment's progress updates stopped with it.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        int progress = seekBar.getProgress();
        long position = player.getCurrentPosition();
        PlayerTestHost.idleUntil(() -> player.getCurrentPosition() > position + 1000);
        assertEquals(progress, seekBar.getProgress());
    }
}
