/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose methods each return an ApiCall
 * for one request. One instance is built through RequestExecutor.create, given a supplier of the
 * base URL from RemoteConfigManager, and every static accessor and the localizedApi field hand
 * back that same object. Path segments come from @Path arguments, filters from @Query, and the
 * contact and device posts send form fields.
 */
package unnamed;

import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.AlbumList;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.ArtistList;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.home.Home;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlists;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.song.Song;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.song.SongList;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitle.Subtitles;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.top.Albums;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.top.Artists;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.top.Songs;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's API (host: remote config base_letras_api_url, kept in sp_api_v3_base_url). Answers
 * are protobuf-lite messages, except song hits and contact (JSON) and device registration (text).
 * Several methods are other names that callers give the same request.
 */
public interface LetrasApi {

    /**
     * The base URL is passed as a function rather than a fixed string, so RequestExecutor gets it
     * from remote config.
     */
    LetrasApi api = RequestExecutor.create(LetrasApi.class, RemoteConfigManager.INSTANCE::getLetrasApiUrl);
    /**
     * The same object as api, not a separately built client.
     */
    LetrasApi localizedApi = api;

    /**
     * This accessor and the four below all return the one api instance.
     */
    static LetrasApi getApi() {
        return api;
    }

    static LetrasApi getInstance() {
        return api;
    }

    static LetrasApi artistApi() {
        return api;
    }

    static LetrasApi searchApi() {
        return api;
    }

    static LetrasApi getSongHitsService() {
        return api;
    }

    @GET("home")
    ApiCall<Home> getHome();

    @GET("home/{genre}")
    ApiCall<Home> getHomeByGenre(@Path("genre") String genreSlug);

    @GET("genres")
    ApiCall<GenreList> getGenres();

    /**
     * The genre is sent as a query parameter; Retrofit leaves out a null query value, as for the
     * other genre filters.
     */
    @GET("tops/songs")
    ApiCall<Songs> getTopSongs(@Query("genre") String genre);

    @GET("tops/albums")
    ApiCall<Albums> getTopAlbums(@Query("genre") String genre);

    @GET("tops/artists")
    ApiCall<Artists> getTopArtists(@Query("genre") String genre);

    @GET("artists/{dns}")
    ApiCall<Artist> getArtist(@Path("dns") String dns);

    /**
     * The same request as getArtist under another name.
     */
    @GET("artists/{dns}")
    ApiCall<Artist> artist(@Path("dns") String dns);

    /**
     * Also the same request as getArtist, despite its name.
     */
    @GET("artists/{dns}")
    ApiCall<Artist> requestById(@Path("dns") String dns);

    /**
     * A search by name through the q parameter, answering a list.
     */
    @GET("artists")
    ApiCall<ArtistList> requestByName(@Query("q") String name);

    /**
     * The artist's dns is the first path segment and the album's url the second.
     */
    @GET("albums/{dns}/{url}")
    ApiCall<Album> getAlbum(@Path("dns") String artistDns, @Path("url") String albumUrl);

    @GET("albums")
    ApiCall<AlbumList> searchAlbums(@Query("q") String query);

    @GET("songs/{dns}/{url}")
    ApiCall<Song> getSong(@Path("dns") String artistDns, @Path("url") String songUrl);

    @GET("songs")
    ApiCall<SongList> searchSongs(@Query("q") String query);

    /**
     * Order, genre and tag are three independent query filters; any of them may be null and then
     * is not sent.
     */
    @GET("playlists")
    ApiCall<Playlists> getPlaylists(@Query("order") String order, @Query("genre") String genre, @Query("tag") String tag);

    @GET("playlists/{id}")
    ApiCall<Playlist> getPlaylist(@Path("id") String id);

    @GET("playlists/genre/{genre}")
    ApiCall<Playlist> getGenrePlaylist(@Path("genre") String genre);

    /** A play queue from the artists' songs; dnses joins the artists' dns with commas. */
    @GET("radio")
    ApiCall<Playlist> getArtistRadio(@Query("artists") String dnses);

    /**
     * The song id comes before the video id in the path.
     */
    @GET("subtitles/{song}/{video}")
    ApiCall<Subtitles> getSubtitles(@Path("song") String songId, @Path("video") String videoId);

    @FormUrlEncoded
    @POST("contact")
    ApiCall<ContactResponse> sendContact(@Field("name") String name, @Field("email") String email, @Field("message") String message);

    /** Answers 201 Created when the hit is stored. */
    @POST("hits")
    ApiCall<Void> postSongHit(@Body SongHit hit);

    /** Answers text holding "status:ok" when the device is registered for push. */
    @FormUrlEncoded
    @POST("devices")
    ApiCall<String> registerDevice(@Field("advertising_id") String advertisingId, @Field("iid") String iid, @Field("token") String token);
}
