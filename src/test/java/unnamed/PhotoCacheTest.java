/*
 * Checks that PhotoCache evicts the least recently used image once the recorded sizes pass the
 * storage limit. cache creates an empty file and records it with a declared size of 40 MiB.
 * Touching an entry makes it recent again. Short sleeps between calls give every entry a distinct
 * time.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase;
import com.fennenex.ouvirmusica.Backend.Models.Photo;
import com.fennenex.ouvirmusica.LetrasApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** Stored images and their eviction past the storage limit, through PhotoCache. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCacheTest {

    static <T> T offMainThread(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @After
    public void forgetDatabase() {
        LetrasDatabase.completeDeletion();
    }

    /**
     * Only the declared size counts toward the limit. The file on disk is empty.
     */
    static File cache(String name) throws Exception {
        File file = new File(LetrasApp.getContext().getCacheDir(), name);
        file.createNewFile();
        Photo photo = new Photo();
        photo.setPath(file.getPath());
        photo.setSize(40L * 1024 * 1024);
        // The 5 ms pause keeps the next entry's time later than this one, so the order of use is
        // unambiguous.
        offMainThread(() -> PhotoCache.cachePhoto(photo).execute());
        Thread.sleep(5);
        return file;
    }

    @Test
    public void pastOneHundredMebibytesTheLeastRecentlyUsedImageGoes() throws Exception {
        File first = cache("first.jpg");
        File second = cache("second.jpg");
        // Touching the first image leaves the second as the least recently used.
        offMainThread(() -> PhotoCache.touchCachedPhoto(first.getPath()).execute());
        Thread.sleep(5);
        File third = cache("third.jpg");

        // Two images make 80 MiB, which is under the limit. The third brings the total to 120 MiB
        // and pushes the total over 100 MiB, so only the second image is removed.
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertTrue(third.exists());
    }
}
