/*
 * Tests LetrasDatabase on Robolectric's SQLite: a fresh install, upgrades from old schemas, and
 * the DAO queries for playlists and images. Each database call goes through offMainThread, which
 * runs it on another thread and blocks for its result. writeVersion15Database builds a version 2
 * file by hand, replays the app's migrations up to 15 and stamps that version, so the getDatabase
 * call that follows lets Room take the file the rest of the way. The database is deleted after
 * every test, so rows from one test do not carry into the next.
 */
package com.fennenex.ouvirmusica.Backend.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.fennenex.ouvirmusica.LetrasApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import unnamed.ImageEntity;
import unnamed.MediaItem;
import unnamed.Migration11To12;
import unnamed.Migration12To13;
import unnamed.Migration13To14;
import unnamed.Migration14To15;
import unnamed.Migration4To5;
import unnamed.Migration5To6;
import unnamed.Migration6To7;
import unnamed.Migration7To8;
import unnamed.Migration8To9;
import unnamed.Migration9To10;
import unnamed.MusicPlaylist;
import unnamed.DbPlaylist;
import unnamed.PlaylistEntity;
import unnamed.PlaylistSong;
import unnamed.SongEntity;
import unnamed.SongStateMigration;
import unnamed.SongsAuthorizedMigration;
import unnamed.SongsMigration2To3;

@RunWith(RobolectricTestRunner.class)
public class LetrasDatabaseTest {

    /**
     * Room by default refuses queries on the main thread, so each call goes to a new single-thread
     * executor; get blocks until the work is done and rethrows any failure wrapped in an
     * ExecutionException.
     */
    static <T> T offMainThread(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @After
    public void forgetDatabase() {
        // Runs after each test, before the next test's getDatabase call.
        LetrasDatabase.completeDeletion();
    }

    @Test
    public void freshInstallOpensVersion19WithTheFourDefaultPlaylists() throws Exception {
        LetrasDatabase db = LetrasDatabase.Companion.getDatabase(LetrasApp.getContext());
        for (MusicPlaylist.PlaylistType type : Arrays.asList(MusicPlaylist.PlaylistType.FAVORITE,
                MusicPlaylist.PlaylistType.LAST_LISTENED, MusicPlaylist.PlaylistType.SEARCH_HISTORY,
                MusicPlaylist.PlaylistType.TEMPORARY)) {
            List<DbPlaylist> playlists = offMainThread(() -> db.playlistDao().getPlaylistsByType(type));
            // Each default type has exactly one playlist, titled with that type's own title field.
            assertEquals(1, playlists.size());
            assertEquals(type.title, playlists.get(0).getTitle());
        }
        // The open helper reports the schema version Room created, which is 19 here.
        assertEquals(19, offMainThread(() -> db.getOpenHelper().getWritableDatabase().getVersion()).intValue());
    }

    /** Writes a version 2 database holding one song, migrates it to version 15, then runs the given statements. */
    private static void writeVersion15Database(Context context, String... statements) {
        // letras.sqlite must be the file LetrasDatabase opens, because the later getDatabase call
        // is expected to find the song written here.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name("letras.sqlite")
                        .callback(new SupportSQLiteOpenHelper.Callback(2) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE songs (_id INTEGER PRIMARY KEY AUTOINCREMENT, id_music INTEGER, id_artist INTEGER, dns TEXT, url TEXT, name TEXT, artist TEXT, letra TEXT, traducao TEXT, traducao_nome TEXT, yt_video TEXT, last_modified INTEGER, last_accessed INTEGER)");
                                db.execSQL("CREATE TABLE playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, type INTEGER)");
                                db.execSQL("INSERT INTO songs (id_music, id_artist, dns, url, name, artist, letra, traducao, traducao_nome) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                                        new Object[]{10, 7, "artist-dns", "song-url", "Song", "Artist", "La la", "Lá lá", "Canção"});
                            }

                            // Left empty because the file is new each time, so only onCreate runs.
                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase old = helper.getWritableDatabase();
        // The steps run in the listed order, each starting from the version the previous one left,
        // from two up to fifteen, and they act on the open database directly with no Room
        // involved.
        for (Migration migration : Arrays.asList(SongsMigration2To3.INSTANCE, SongsAuthorizedMigration.INSTANCE,
                Migration4To5.INSTANCE, Migration5To6.INSTANCE, Migration6To7.INSTANCE, Migration7To8.Companion.getInstance(),
                Migration8To9.INSTANCE, Migration9To10.INSTANCE, SongStateMigration.INSTANCE, Migration11To12.INSTANCE,
                Migration12To13.INSTANCE, Migration13To14.INSTANCE, Migration14To15.INSTANCE)) {
            migration.migrate(old);
        }
        // The caller's statements run against the version 15 schema, so they may use playlist_song
        // and created_at, which version 2 lacked.
        for (String statement : statements) {
            old.execSQL(statement);
        }
        // Stamping 15 and closing hands the file over, so Room sees version 15 and runs its own
        // migrations on to 19.
        old.setVersion(15);
        helper.close();
    }

    /** Builds a version 2 database, takes it to 15 with the app's own migrations, then lets Room open it. */
    @Test
    public void migratesFromVersion2KeepingSongsLyricsAndPlaylists() throws Exception {
        Context context = LetrasApp.getContext();
        // a user playlist of version 15 holding the song
        writeVersion15Database(context,
                "INSERT INTO playlist (title, type, created_at, last_modified) VALUES ('Mine', 0, 5, 5)",
                "INSERT INTO playlist_song (playlist_id, song_id, position, song_state) SELECT id, 10, 0, 0 FROM playlist WHERE title = 'Mine'");

        LetrasDatabase db = LetrasDatabase.Companion.getDatabase(context);
        // The song is found by its source and by its dns and url columns joined with a slash.
        SongEntity song = offMainThread(() -> db.songDao().findBySourceId(MediaItem.ArtistSource.LETRAS, "artist-dns/song-url"));
        assertNotNull(song);
        assertEquals("Song", song.getLyrics());
        // The playlist was written as Mine and is found as mine, so the lookup ignores case.
        DbPlaylist mine = offMainThread(() -> db.playlistDao().getPlaylistByTypeAndName(MusicPlaylist.PlaylistType.USER, "mine"));
        assertEquals(1, offMainThread(() -> db.playlistsSongsDao().countSongs(mine.getLocalId())).intValue());
        // After the upgrade there is exactly one favourites playlist.
        assertEquals(1, offMainThread(() -> db.playlistDao().countPlaylistsByType(MusicPlaylist.PlaylistType.FAVORITE)).intValue());
        // The version 2 lyrics and translation both become rows of the lyrics table; ordered by
        // original descending, the original text comes first.
        Cursor texts = offMainThread(() -> db.query("SELECT lyrics FROM lyrics ORDER BY original DESC", null));
        assertEquals(2, texts.getCount());
        texts.moveToFirst();
        assertEquals("La la", texts.getString(0));
        texts.close();
    }

    /** A playlist deleted before the upgrade leaves a gap in the ids; the songs stay with their playlist. */
    @Test
    public void migrationFrom15KeepsPlaylistIdsAcrossADeletedPlaylist() throws Exception {
        Context context = LetrasApp.getContext();
        // Gone takes the first id and Mine the next, so deleting Gone leaves Mine's id above a
        // gap, and playlist_song points at that id; the count after the upgrade shows Mine still
        // owns its one song.
        writeVersion15Database(context,
                "INSERT INTO playlist (title, type, created_at, last_modified) VALUES ('Gone', 0, 5, 5)",
                "INSERT INTO playlist (title, type, created_at, last_modified) VALUES ('Mine', 0, 5, 5)",
                "DELETE FROM playlist WHERE title = 'Gone'",
                "INSERT INTO playlist_song (playlist_id, song_id, position, song_state) SELECT id, 10, 0, 0 FROM playlist WHERE title = 'Mine'");

        LetrasDatabase db = LetrasDatabase.Companion.getDatabase(context);
        DbPlaylist mine = offMainThread(() -> db.playlistDao().getPlaylistByTypeAndName(MusicPlaylist.PlaylistType.USER, "mine"));
        assertEquals(1, offMainThread(() -> db.playlistsSongsDao().countSongs(mine.getLocalId())).intValue());
    }

    @Test
    public void userPlaylistsAreFoundRenamedCountedSummarizedAndDeletedWithTheirSongs() throws Exception {
        LetrasDatabase db = LetrasDatabase.Companion.getDatabase(LetrasApp.getContext());
        DbPlaylist rock = new DbPlaylist();
        rock.setTitle("Rock");
        rock.setType(MusicPlaylist.PlaylistType.USER);
        rock.setCreatedAt(1L);
        rock.setUpdatedAt(1L);
        rock.setSyncedAt(1L);
        long id = offMainThread(() -> db.playlistDao().insertPlaylist(rock));
        // insertPlaylist returns the new local id, and looking up ROCK finds Rock, so the title
        // match ignores case.
        assertEquals(id, (long) offMainThread(() -> db.playlistDao().getPlaylistByTypeAndName(MusicPlaylist.PlaylistType.USER, "ROCK")).getLocalId());

        // All the writes share one background call, and each song is inserted before the playlist
        // entry that refers to it by source and source id.
        offMainThread(() -> {
            db.playlistDao().updateTitle(id, "Rock and roll");
            for (MediaItem.ArtistSource source : Arrays.asList(MediaItem.ArtistSource.LETRAS, MediaItem.ArtistSource.LOCAL)) {
                SongEntity song = new SongEntity();
                song.setSource(source);
                song.setSourceId("song-" + source.getId());
                song.setHasLyrics(false);
                song.setSyncedAt(0L);
                song.setLastAccessed(0L);
                song.setLastModified(0L);
                db.songDao().insert(song);
                PlaylistSong entry = new PlaylistSong();
                entry.setPlaylistId(id);
                entry.setSongSource(source);
                entry.setSongSourceId(song.getSourceId());
                // Positions reuse the sources' ids, which are 0 and 1 as the expected ids show, so
                // the two entries sit at distinct positions.
                entry.setPosition(source.getId());
                db.playlistsSongsDao().insertPlaylistSongs(Collections.singletonList(entry));
            }
            return null;
        });
        assertEquals("Rock and roll", offMainThread(() -> db.playlistDao().getPlaylistById(id)).getTitle());
        assertEquals(Arrays.asList("song-0", "song-1"), offMainThread(() -> {
            List<String> ids = new ArrayList<>();
            for (SongEntity song : db.playlistsSongsDao().getSongsOfPlaylist(id)) ids.add(song.getSourceId());
            return ids;
        }));
        // The one playlist holds songs from two sources, so the multi-source count is 1.
        assertEquals(1, offMainThread(() -> db.playlistDao().countMultiSourcePlaylists()).intValue());
        // Summaries for the two given values come back in order: the first is the favourites
        // playlist, and the second counts the two songs added above.
        List<PlaylistEntity> summaries = offMainThread(() -> db.playlistDao().getPlaylistSummaries(Arrays.asList(0, 1)));
        assertEquals(2, summaries.size());
        assertEquals(MusicPlaylist.PlaylistType.FAVORITE, summaries.get(0).getType());
        assertEquals(2, (int) summaries.get(1).getSongCount());

        offMainThread(() -> {
            db.playlistDao().deletePlaylist(db.playlistDao().getPlaylistById(id));
            return null;
        });
        // Deleting the playlist removes its entries too, so none remain for its id.
        assertEquals(0, offMainThread(() -> db.playlistsSongsDao().countSongs(id)).intValue());
    }

    @Test
    public void imagesPastTheStorageLimitAreTheLeastRecentlyUsed() throws Exception {
        LetrasDatabase db = LetrasDatabase.Companion.getDatabase(LetrasApp.getContext());
        // Each pair is a size and a last-access time, and a larger time means more recent use.
        long[][] sizeAndAccess = {{40, 3}, {30, 2}, {50, 1}};
        List<String> over = offMainThread(() -> {
            for (long[] image : sizeAndAccess) {
                ImageEntity entity = new ImageEntity();
                entity.setPath("/images/" + image[0]);
                entity.setSize(image[0]);
                entity.setLastAccessed(image[1]);
                db.imageDao().insertImage(entity);
            }
            List<String> paths = new ArrayList<>();
            for (ImageEntity image : db.imageDao().findImagesOverStorageLimit(60)) paths.add(image.getPath());
            return paths;
        });
        // With a limit of 60, the newest image (size 40, accessed at 3) fits; adding the next one,
        // size 30, would make 70, so it and the oldest, size 50, are over the limit, listed newest
        // first.
        assertEquals(Arrays.asList("/images/30", "/images/50"), over);
    }
}
