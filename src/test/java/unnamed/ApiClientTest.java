/*
 * Drives the app's API client under Robolectric. Before each test StandIns is started; requests
 * then go through the entry points callers use, and the tests check the decoded protobuf bodies,
 * HTTP status codes and mapped ErrorType values. Asynchronous calls go through await, which
 * enqueues with a Result callback and pumps the main looper until it answers. Subtitle fetches
 * have their own listener and polling helper. Later tests cover mirroring the remote-config host,
 * error mapping, cancellation and an unreachable server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennenex.ouvirmusica.Backend.API.Objs.Moment;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.ArtistList;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.home.Home;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlists;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.song.Song;
import com.fennenex.ouvirmusica.LetrasApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import stubs.LetrasApiServer;

/** The API client's requests against the stand-in servers, through the names the app's callers use. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void pointAtStandIns() throws Exception {
        // Runs before every test, so each test sends its requests to the servers StandIns starts.
        StandIns.start();
    }

    /**
     * Records whichever callback arrives; done is volatile so a write made on another thread is
     * seen by the polling loop.
     */
    static class Result<T> implements ApiCallback<T> {
        T body;
        ErrorType error;
        /**
         * Status is set only on error and stays 0 after a success.
         */
        int status;
        volatile boolean done;

        @Override
        public void onSuccess(T response) {
            body = response;
            // done is written after body, so a poller that sees done through the volatile read
            // also sees the body.
            done = true;
        }

        @Override
        public void onError(ErrorType error, int statusCode) {
            this.error = error;
            status = statusCode;
            done = true;
        }
    }

    /** Enqueues the call and runs the main looper until its callback has run. */
    static <T> Result<T> await(ApiCall<T> call) throws InterruptedException {
        Result<T> result = new Result<>();
        call.enqueue(result);
        // Up to 1000 rounds of 10 ms, about ten seconds; each round idles the main looper so
        // callbacks posted there can run.
        for (int i = 0; i < 1000 && !result.done; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // A call that never answers fails the test here rather than returning a Result with a null
        // body.
        assertTrue("no answer", result.done);
        return result;
    }

    @Test
    public void homeFeed() throws Exception {
        // The body is read without checking error; an error would leave it null and fail on the
        // next line.
        Home home = await(LetrasApi.getApi().getHome()).body;
        assertEquals("Tempo Perdido", home.getTopSongs(0).getName());
        assertEquals(4, home.getPlaylistGroups(0).getPlaylistsCount());
        Home samba = await(LetrasApi.getApi().getHomeByGenre("samba")).body;
        assertEquals(2, samba.getTopSongsCount());
        assertEquals("Cartola", samba.getTopArtists(0).getName());
    }

    @Test
    public void genres() throws Exception {
        // Index 1 is the second genre in the list.
        assertEquals("samba", await(AlbumRequest.genreApi().getGenres()).body.getGenres(1).getSlug());
    }

    @Test
    public void topSongsAlbumsAndArtists() throws Exception {
        assertEquals("Tempo Perdido", await(ApiClient.getInstance().getTopSongs("rock")).body.getList(0).getName());
        // A null genre is accepted and still yields three albums.
        assertEquals(3, await(AlbumRequest.getInstance().getTopAlbums(null)).body.getListCount());
        assertEquals("tom-jobim", await(AlbumRequest.getApi().getTopArtists("mpb")).body.getList(0).getDns());
    }

    @Test
    public void artistPageAndSearch() throws Exception {
        Artist artist = await(ApiClient.getInstance().getArtist("cartola")).body;
        assertEquals("Cartola", artist.getArtist().getName());
        assertEquals(1, artist.getPhotosCount());
        assertEquals("Cartola 1976", artist.getAlbums(0).getTitle());

        // Not awaited: found.body is read right after execute returns, so RequestExecutor.execute
        // must deliver the callback before returning.
        Result<ArtistList> found = new Result<>();
        RequestExecutor.execute(LetrasApi.searchApi().requestByName("jobim"), found);
        assertEquals("tom-jobim", found.body.getArtists(0).getDns());
    }

    @Test
    public void albumPageAndSearch() throws Exception {
        Album album = await(AlbumRequest.get().fetch("cartola", "cartola-1976")).body;
        assertEquals(2, album.getDiscsCount());
        // Disc index 1 is the second disc, whose first song is checked.
        assertEquals("As Rosas Nao Falam", album.getDiscs(1).getSongs(0).getName());
        assertEquals("Wave", await(CatalogApi.getInstance().searchAlbums("wave jobim")).body.getAlbums(0).getAlbum().getTitle());
    }

    @Test
    public void songWithLyricsAndTranslation() throws Exception {
        Song song = await(ApiClient.service().getSong("tom-jobim", "wave")).body;
        assertTrue(song.getLyrics().startsWith("Vou te contar"));
        assertEquals("vid0000101", song.getYoutubeID());
        // Translations are keyed by language code, here en.
        assertTrue(song.getTranslationsMap().get("en").getLyrics().startsWith("I'll tell you"));
    }

    @Test
    public void playlistsPlaylistRadioAndMoments() throws Exception {
        Playlists recent = await(AlbumRequest.getInstance().getPlaylists("recent")).body;
        assertEquals(9, recent.getPlaylists(0).getId());
        // toMoments converts the home's moments and getNonOccasionalEventMoments keeps two of
        // them; the second one's slug feeds the moment playlists request.
        List<Moment> moments = Moment.getNonOccasionalEventMoments(
                ApiConverters.toMoments(await(LetrasApi.getApi().getHome()).body.getMomentsList()));
        assertEquals(2, moments.size());
        assertEquals(2, await(AlbumRequest.getInstance().getMomentPlaylists(moments.get(1).getSlug(), "recent")).body.getPlaylistsCount());
        assertEquals(2, await(AlbumRequest.getInstance().fetchPlaylistById("7")).body.getSongsCount());
        // Several artists are passed as one comma-separated string, and the test checks the order
        // of the first two radio songs.
        Playlist radio = await(AlbumRequest.getListApi().getArtistRadio("tom-jobim,cartola")).body;
        assertEquals("Wave", radio.getSongs(0).getName());
        assertEquals("O Mundo e um Moinho", radio.getSongs(1).getName());
    }

    /**
     * Keeps the approved and pending lists and ignores rejected ones; error is set only through
     * onError.
     */
    static class Subtitles implements SubtitlesFetcher.FetchListener {
        List<SubtitleItem> approved;
        List<SubtitleItem> pending;
        SubtitlesFetcher.FetchError error;

        @Override
        public void onSuccess(List<SubtitleItem> approved, List<SubtitleItem> pending, List<SubtitleItem> rejected) {
            this.approved = approved;
            this.pending = pending;
        }

        @Override
        public void onError(SubtitlesFetcher.FetchError error) {
            this.error = error;
        }

        /**
         * Success counts only when approved is non-null, so a success with a null approved list
         * would keep the caller polling until its limit.
         */
        boolean done() {
            return approved != null || error != null;
        }
    }

    /**
     * Unlike await, this does not assert completion, so on timeout the caller sees null fields.
     */
    static Subtitles fetchSubtitles(int songId, String videoId) throws InterruptedException {
        Subtitles result = new Subtitles();
        // The video id is also passed as the only entry of the list argument.
        new SubtitlesFetcher().fetchSubtitles(songId, videoId, Collections.singletonList(videoId), result);
        for (int i = 0; i < 1000 && !result.done(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return result;
    }

    @Test
    public void videoSubtitles() throws Exception {
        Subtitles found = fetchSubtitles(100, "vid0000101");
        assertEquals("pt", found.approved.get(0).getLanguage());
        assertEquals("en", found.pending.get(0).getLanguage());
        // A different video id gives an empty approved list, not an error.
        assertTrue(fetchSubtitles(100, "other-video").approved.isEmpty());
    }

    @Test
    public void aNewSubtitleFetchCancelsTheRunningOne() throws Exception {
        SubtitlesFetcher fetcher = new SubtitlesFetcher();
        Subtitles first = new Subtitles();
        Subtitles second = new Subtitles();
        // Both fetches run on one fetcher without waiting between them; the first must end with
        // CANCELED and only the second deliver results.
        fetcher.fetchSubtitles(100, "vid0000101", Collections.singletonList("vid0000101"), first);
        fetcher.fetchSubtitles(100, "vid0000101", Collections.singletonList("vid0000101"), second);
        // Waits for both listeners, because the canceled fetch also reports through onError.
        for (int i = 0; i < 1000 && !(first.done() && second.done()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(SubtitlesFetcher.FetchError.CANCELED, first.error);
        assertEquals("pt", second.approved.get(0).getLanguage());
    }

    @Test
    public void songHitIsStored() throws Exception {
        SongHit hit = new SongHit(100, "2026-12-17T04:00:00Z", 1, null, null, null, null, "uuid", 0);
        // execute runs synchronously and returns the response, so its code is checked directly:
        // 201 for a well-formed timestamp, 400 for one the server rejects.
        assertEquals(201, LetrasApi.getSongHitsService().postSongHit(hit).execute().code());
        SongHit malformed = new SongHit(100, "yesterday", 1, null, null, null, null, "uuid", 0);
        assertEquals(400, LetrasApi.getSongHitsService().postSongHit(malformed).execute().code());
    }

    @Test
    public void registerDevice() throws Exception {
        assertEquals("status:ok", LetrasApi.api.registerDevice("ad-id", "iid", "token").execute().body());
    }

    @Test
    public void contactIsValidated() throws Exception {
        // The body type is ContactResponse, so success is checked as the absence of an error.
        assertTrue(await(AlbumRequest.contactApi().sendContact("Maria", "maria@example.com", "Hello")).error == null);
        Result<ContactResponse> invalid = await(AlbumRequest.contactApi().sendContact("Maria", "maria", "Hello"));
        // The 422 maps to GENERIC_API_ERROR with the status kept, and ErrorMessages turns that
        // type into the generic user-facing text.
        assertEquals(ErrorType.GENERIC_API_ERROR, invalid.error);
        assertEquals(422, invalid.status);
        assertEquals("Something went wrong. Try again.", ErrorMessages.getMessage(LetrasApp.getContext(), invalid.error));
    }

    @Test
    public void remoteConfigHostsAreMirroredAndFallBack() throws Exception {
        Context app = LetrasApp.getContext();
        SharedPreferences prefs = app.getSharedPreferences("sp_base_url", Context.MODE_PRIVATE);
        // By the time the test runs, the API base URL served by StandIns is mirrored into the
        // sp_base_url preferences under sp_api_v3_base_url.
        assertEquals(StandIns.api.apiUrl(), prefs.getString("sp_api_v3_base_url", null));

        // Without a remote value the last mirrored one stays in use, then the built-in default.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<String, Object>());
        // setDefaultsAsync finishes asynchronously, so this polls up to 500 times 20 ms until the
        // host key no longer has a remote value.
        for (int i = 0; i < 500 && !FirebaseRemoteConfig.getInstance().getString("base_letras_api_url").isEmpty(); i++) {
            Thread.sleep(20);
        }
        // Requests still reach the server with no remote value, so the client uses the mirrored
        // preference.
        assertEquals("Tempo Perdido", await(LetrasApi.getApi().getHome()).body.getTopSongs(0).getName());
        prefs.edit().clear().commit();
        // With the preferences cleared as well, getLetrasApiUrl returns its built-in default.
        assertEquals("https://api.example/v3/", RemoteConfigManager.INSTANCE.getLetrasApiUrl(app));
    }

    @Test
    public void errorsReachCallbacksAsErrorTypes() throws Exception {
        // A 404 maps to GENERIC_API_ERROR and keeps the status.
        Result<Artist> missing = await(LetrasApi.getInstance().getArtist("nobody"));
        assertEquals(ErrorType.GENERIC_API_ERROR, missing.error);
        assertEquals(404, missing.status);
        // The server answers this subtitles request with an error that maps to SERVER_ERROR.
        assertEquals(ErrorType.SERVER_ERROR, await(AlbumRequest.getService().getSubtitles("x", "y")).error);

        Result<Void> empty = new Result<>();
        // Sent synchronously with song 101 and null fields; the request succeeds without a body,
        // which is reported as EMPTY_RESPONSE.
        RequestExecutor.execute(LetrasApi.getSongHitsService().postSongHit(
                new SongHit(101, "2026-12-17T04:00:00Z", 1, null, null, null, null, null, null)), empty);
        assertEquals(ErrorType.EMPTY_RESPONSE, empty.error);

        ApiCall<Home> canceled = LetrasApi.getApi().getHome();
        // A call canceled before it is enqueued still reports CANCELED through its callback, so
        // await returns.
        canceled.cancel();
        assertEquals(ErrorType.CANCELED, await(canceled).error);
    }

    @Test
    public void noConnection() throws Exception {
        // Starting and then stopping a server gives a URL with nothing listening.
        LetrasApiServer gone = LetrasApiServer.start();
        gone.stop();
        // Points the API host key at that URL, so the next request cannot connect.
        StandIns.pointAt(Collections.singletonMap("base_letras_api_url", gone.apiUrl()));
        Result<Home> result = await(LetrasApi.getApi().getHome());
        assertEquals(ErrorType.NO_CONNECTION, result.error);
        // With no HTTP response, the status stays 0.
        assertEquals(0, result.status);
        // The subtitles fetch reports NO_INTERNET under the same conditions.
        assertEquals(SubtitlesFetcher.FetchError.NO_INTERNET, fetchSubtitles(100, "vid0000101").error);
    }
}
