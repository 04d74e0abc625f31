package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.fennenex.ouvirmusica.Services.PlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts the player as the app does, and makes the device's song files the tests play. */
public final class PlayerTestHost {

    /**
     * PlayerMediaBridge.connectAndRestore binds PlayerService; returns it once its facade is built.
     * The bridge is shared by the test classes of a run, so an earlier class's player is forgotten first.
     */
    public static PlayerService startService(boolean restore) throws InterruptedException {
        PlayerMediaBridge.get().forgetPlayer();
        Application app = RuntimeEnvironment.getApplication();
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                service.onBind(new Intent(app, PlayerService.class)));
        PlayerService[] ready = new PlayerService[1];
        PlayerMediaBridge.get().connectAndRestore(app, restore, restore, player -> ready[0] = player);
        idleUntil(() -> ready[0] != null);
        return ready[0];
    }

    public static PlayerFacade start() throws InterruptedException {
        return startService(false).getPlayer();
    }

    /**
     * Runs the main looper and moves the clock on 10 ms at a time (ExoPlayer's playback thread and
     * the progress ticks wait on it) while the player's threads work, until done holds.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** A ten-second MP3 (silent MPEG-1 layer III frames at 128 kbit/s, 44.1 kHz): no song ends during a test. */
    public static byte[] mp3() {
        byte[] data = new byte[417 * 383];
        for (int frame = 0; frame < 383; frame++) {
            data[frame * 417] = (byte) 0xFF;
            data[frame * 417 + 1] = (byte) 0xFB;
            data[frame * 417 + 2] = (byte) 0x90;
            data[frame * 417 + 3] = (byte) 0x64;
        }
        return data;
    }

    public static LocalSong deviceSong(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(mp3());
        }
        LocalSong song = new LocalSong(file.getPath(), 1);
        song.setName(name);
        return song;
    }
}
