/*
 * Tests SongHitRepository over the Room hits database: hits are stored once per song and time,
 * loaded back as first then second and removed one by one, and a version-1 database file is
 * migrated, dropping hits without an artist. Every database call runs on a worker thread through
 * offMainThread, and the cached database instance is cleared before each test so a fresh one is
 * opened.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.fennenex.ouvirmusica.Backend.DatabaseHits.HitsDatabase;
import com.fennenex.ouvirmusica.LetrasApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SongHitRepositoryTest {

    /** Room refuses the main thread, so the work runs on another one, as the app runs it. */
    static <T> T offMainThread(Callable<T> work) throws Exception {
        // Each call gets a new single-thread executor; get blocks until the work ends and rethrows
        // its failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Before
    public void forgetCachedDatabase() throws Exception {
        Field instance = HitsDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static instance to null makes the next use open the database again, from
        // whatever file is then on disk.
        instance.set(null, null);
    }

    @Test
    public void storesHitsInOrderAndDeletesThoseSent() throws Exception {
        SongHitRepository repository = new SongHitRepository();
        SongHit first = new SongHit(1, "2020-01-01T10:00:00Z", 10, null, null, null, null, "device", 0);
        // The second hit fills the optional fields left null in the first.
        SongHit second = new SongHit(2, "2020-01-01T10:00:05Z", 11, 3, 4, 1.5f, -2.5f, "device", 1);
        offMainThread(() -> {
            repository.addHit(first).execute();
            repository.addHit(second).execute();
            // the same song at the same time is one hit
            return repository.addHit(first).execute();
        });
        assertEquals(Arrays.asList(first, second), offMainThread(() -> repository.loadHits().execute().getData()));

        offMainThread(() -> repository.removeHit(first).execute());
        assertEquals(Collections.singletonList(second), offMainThread(() -> repository.loadHits().execute().getData()));
    }

    @Test
    public void migrationFromVersion1DropsHitsWithoutArtist() throws Exception {
        // the app's start may have created the database: an old version's file takes its place
        SongHitsManagerTest.afterStartUpLoad();
        // The instance is cleared again after the start-up load, so the old file written below is
        // what gets opened.
        forgetCachedDatabase();
        LetrasApp.getContext().deleteDatabase("letras_hits.sqlite");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                LetrasApp.getContext().getDatabasePath("letras_hits.sqlite"), null);
        old.execSQL("CREATE TABLE song_hits (id INTEGER, song_id INTEGER NOT NULL, hit_time TEXT NOT NULL, artist_id INTEGER, genre_id INTEGER, playlist_id INTEGER, latitude_app REAL, longitude_app REAL, uuid TEXT, source INTEGER, platform TEXT NOT NULL, platform_os TEXT NOT NULL, platform_version TEXT NOT NULL, PRIMARY KEY(id))");
        old.execSQL("CREATE UNIQUE INDEX index_song_hits_song_id_hit_time ON song_hits (song_id, hit_time)");
        String insert = "INSERT INTO song_hits (song_id, hit_time, artist_id, platform, platform_os, platform_version) VALUES (?, ?, ?, 'android', '10', '2.1.5')";
        old.execSQL(insert, new Object[]{1, "2019-05-01T00:00:00Z", 7});
        // Three old rows: artist 7, artist 0 and no artist; only the first may survive the
        // migration.
        old.execSQL(insert, new Object[]{2, "2019-05-01T00:00:00Z", 0});
        old.execSQL(insert, new Object[]{3, "2019-05-01T00:00:00Z", null});
        // Version 1 makes Room run its migration when the repository next opens the file.
        old.setVersion(1);
        old.close();

        List<SongHit> hits = offMainThread(() -> new SongHitRepository().loadHits().execute().getData());
        assertEquals(Collections.singletonList(new SongHit(1, "2019-05-01T00:00:00Z", 7, null, null, null, null, null, null)), hits);
    }
}
