/*
 * Checks that a hit registered through SongHitsManager stays in the local hits database until
 * flush sends it, and that a song with artist id 0 stores nothing. Before each test the StandIns
 * servers are started and the start-up load and any running flush are waited out. The static
 * pending list is then emptied and HitsDatabase's static instance is set to null by reflection.
 * The helpers count stored hits through SongHitRepository on a separate thread. They poll that
 * count while draining the main looper, since storing and sending finish outside the test's own
 * call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.fennenex.ouvirmusica.Backend.API.Objs.Composer;
import com.fennenex.ouvirmusica.Backend.DatabaseHits.HitsDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import kotlin.Unit;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** Song hits: recorded, kept until sent, sent to the stand-in by flush. */
@RunWith(RobolectricTestRunner.class)
public class SongHitsManagerTest {

    @Before
    public void pointAtStandIns() throws Exception {
        StandIns.start();
        // this start's flush of the hits it loaded from an earlier test's database ends; those hits go
        afterStartUpLoad();
        // Waits for the static flushing flag to drop, so that a flush still running cannot remove
        // the hits this test stores.
        PlayerTestHost.idleUntil(() -> !ReflectionHelpers.<Boolean>getStaticField(SongHitsManager.class, "flushing"));
        ReflectionHelpers.<List<?>>getStaticField(SongHitsManager.class, "pendingHits").clear();
        // Sets the static singleton field to null by reflection, so the instance an earlier test
        // left behind is not reused.
        Field instance = HitsDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Waits until the app's start has loaded the stored hits (SongHitsManager.initialize): on
     * AsyncResult's one worker thread, then on the main thread.
     */
    static void afterStartUpLoad() throws InterruptedException {
        boolean[] done = {false};
        // Queues a no-op on AsyncResult behind the start-up load; its onResult callback sets done,
        // and the main looper is idled until that happens.
        new AsyncResult<Object>(unit -> null).onResult(result -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        PlayerTestHost.idleUntil(() -> done[0]);
    }

    static <T> T offMainThread(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    static int storedHits() throws Exception {
        // Runs the repository read on a worker thread, takes the returned data and counts it.
        return offMainThread(() -> new SongHitRepository().loadHits().execute().getData()).size();
    }

    static void awaitStored(int count) throws Exception {
        // Polls up to 500 times with 10 ms sleeps, about 5 seconds in all, draining the main
        // looper each round; the final assert reports the last count if it never matched.
        for (int i = 0; i < 500 && storedHits() != count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, storedHits());
    }

    static LyricsInfo song(int id, Integer artistId) {
        LyricTranslation original = new LyricTranslation("pt", "Wave", "Vou te contar", LyricTranslation.Source.USER, null, null, false, true);
        return new LyricsInfo(id, "wave", "tom-jobim", artistId, "Tom Jobim", null, null, new ArrayList<Composer>(), original,
                new HashMap<>(), false, "pt", 0L, new ArrayList<>());
    }

    @Test
    public void aHitIsKeptUntilFlushSendsIt() throws Exception {
        SongHitsManager.registerHit(song(100, 1), 30, AnalyticsTracker.LyricsSource.SEARCH);
        awaitStored(1);
        SongHitsManager.flush();
        awaitStored(0);
    }

    @Test
    public void aSongWithoutArtistIdMakesNoHit() throws Exception {
        // Artist id 0 with a null source must store nothing; a fixed 50 ms wait is used because
        // polling for 0 would pass at once, before any store could happen.
        SongHitsManager.registerHit(song(101, 0), 30, null);
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        assertEquals(0, storedHits());
    }
}
