/*
 * Tests FileDownloader against a LocalServer, and also FileOperations on the app's files and
 * BigTextLog slicing. Download callbacks are checked by polling, so every listener event is pushed
 * into one list, and awaitEvent waits for a given value to turn up. Each callback adds a value of
 * its own type, so a Double, a String or an ErrorCode can be waited for without confusion.
 */
package com.fennenex.utillibrary.IO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    /**
     * CopyOnWriteArrayList lets the listener add events from a download thread while the test
     * thread reads and searches the list.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();

    private final FileDownloader.OnStatusChangeListener listener = new FileDownloader.OnStatusChangeListener() {
        @Override public void onBufferingUpdate(double percentage) { events.add(percentage); }
        @Override public void onFileCreated(int length) { events.add("created " + length); }
        @Override public void onError(HttpRequestManager.ErrorCode httpCode) { events.add(httpCode); }
    };

    private void awaitEvent(Object last) throws InterruptedException {
        // Polls up to 1000 times with 10 ms sleeps, about ten seconds, then fails with the events
        // seen so far.
        for (int i = 0; i < 1000 && !events.contains(last); i++) Thread.sleep(10);
        assertTrue("got " + events, events.contains(last));
    }

    @Test
    public void fileIsDownloadedInChunksWithProgress() throws Exception {
        byte[] song = new byte[10000];
        // The byte cast wraps, so the values cycle through 256 patterns and a chunk written at the
        // wrong offset changes the content.
        for (int i = 0; i < song.length; i++) song[i] = (byte) i;
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3");
        try (LocalServer server = new LocalServer().route("/song.mp3", 200, (exchange, request) -> song)) {
            new FileDownloader(server.url("/song.mp3"), target.getPath(), 4096).download(listener);
            // Progress ends at 100.0, and the created event, carrying the full 10000-byte length,
            // must be the first event of all.
            awaitEvent(100.0);
            assertEquals("created 10000", events.get(0));
            // The file may still be growing after the last progress event, so the length is polled
            // for up to about a second before the bytes are compared.
            for (int i = 0; i < 100 && target.length() < song.length; i++) Thread.sleep(10);
            assertArrayEquals(song, Files.readAllBytes(target.toPath()));
        }
    }

    @Test
    public void aMissingFileIsReportedAndNotCreated() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.mp3");
        try (LocalServer server = new LocalServer().route("/none.mp3", 404, "gone")) {
            new FileDownloader(server.url("/none.mp3"), target.getPath()).download(listener);
            // A 404 reaches the listener as NOT_FOUND, and the target file must not be created.
            awaitEvent(HttpRequestManager.ErrorCode.NOT_FOUND);
            assertFalse(target.exists());
        }
    }

    @Test
    public void filesAreWrittenReadAndDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(FileOperations.doesFileExist(context, "lyrics.json"));
        FileOperations.writeToFile(context, "lyrics.json", "[\"Olha que coisa mais linda\"]");
        assertTrue(FileOperations.doesFileExist(context, "lyrics.json"));
        assertEquals("[\"Olha que coisa mais linda\"]", FileOperations.readFile(context, "lyrics.json"));
        // getFileStreamPath resolves the same name in the app's files directory, which is where
        // writeToFile put it.
        File file = context.getFileStreamPath("lyrics.json");
        // The callback has already run when deleteFile returns, since its result is read right
        // after.
        FileOperations.deleteFile(context, file.getPath(), (deleted, isDeleted) -> events.add(isDeleted));
        assertEquals(true, events.get(0));
        assertFalse(file.exists());
    }

    @Test
    public void longTextIsLoggedInSlices() {
        StringBuilder text = new StringBuilder();
        // 2500 characters come out as three debug entries, the last 452 long; 2500 minus 452
        // leaves 2048, two full slices of 1024.
        for (int i = 0; i < 2500; i++) text.append('x');
        BigTextLog.d("big", text.toString());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("big");
        assertEquals(3, logs.size());
        assertEquals(452, logs.get(2).msg.length());
        assertEquals(Log.DEBUG, logs.get(0).type);
    }
}
