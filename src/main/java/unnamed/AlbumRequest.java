/*
 * Forwards album, artist, playlist and top-album requests to the one LetrasApi.api instance, under
 * the several names that callers use. Every static getter returns that same api, and every
 * instance getter returns one shared AlbumRequest. Each request method only returns the ApiCall
 * that LetrasApi builds, with no state added.
 */
package unnamed;

import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlists;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.top.Albums;

/**
 * The requests of album, artist, playlist and top screens, under the names those callers use; each
 * goes to LetrasApi.
 */
public final class AlbumRequest {

    public static final LetrasApi api = LetrasApi.api;
    /**
     * localizedApi holds the same instance as api, so there is no separate localized client behind
     * it.
     */
    public static final LetrasApi localizedApi = LetrasApi.api;
    /**
     * getInstance, get and builder all return this one object; builder makes no new instance.
     */
    private static final AlbumRequest instance = new AlbumRequest();

    public static AlbumRequest getInstance() {
        return instance;
    }

    public static AlbumRequest get() {
        return instance;
    }

    public static AlbumRequest builder() {
        return instance;
    }

    public static LetrasApi api() {
        return api;
    }

    public static LetrasApi getApi() {
        return api;
    }

    public static LetrasApi getListApi() {
        return api;
    }

    public static LetrasApi getItemApi() {
        return api;
    }

    public static LetrasApi getService() {
        return api;
    }

    public static LetrasApi genreApi() {
        return api;
    }

    public static LetrasApi contactApi() {
        return api;
    }

    public ApiCall<Artist> getArtist(String dns) {
        return api.getArtist(dns);
    }

    public ApiCall<Artist> forArtist(String dns) {
        return api.getArtist(dns);
    }

    public ApiCall<Album> fetch(String artistDns, String albumUrl) {
        return api.getAlbum(artistDns, albumUrl);
    }

    public ApiCall<Album> album(String artistDns, String albumUrl) {
        return api.getAlbum(artistDns, albumUrl);
    }

    public ApiCall<Album> build(String artistDns, String albumUrl) {
        return api.getAlbum(artistDns, albumUrl);
    }

    public ApiCall<Albums> getTopAlbums(String genre) {
        return api.getTopAlbums(genre);
    }

    /**
     * LetrasApi.getPlaylists takes order, genre, then moment; the plain listing passes null for
     * both filters.
     */
    public ApiCall<Playlists> getPlaylists(String order) {
        return api.getPlaylists(order, null, null);
    }

    /**
     * The genre goes second, ahead of the moment, which stays null.
     */
    public ApiCall<Playlists> getPlaylistsByGenre(String genre, String order) {
        return api.getPlaylists(order, genre, null);
    }

    /** A moment is a playlist tag: its playlists. */
    public ApiCall<Playlists> getMomentPlaylists(String momentDns, String order) {
        return api.getPlaylists(order, null, momentDns);
    }

    public ApiCall<Playlist> fetchPlaylistById(String id) {
        return api.getPlaylist(id);
    }

    public ApiCall<Playlist> byId(String id) {
        return api.getPlaylist(id);
    }

    /**
     * Asks through getGenrePlaylist for the single playlist of a genre, not a list.
     */
    public ApiCall<Playlist> fetchPlaylistByGenre(String genre) {
        return api.getGenrePlaylist(genre);
    }

    public ApiCall<Playlist> byGenre(String genre) {
        return api.getGenrePlaylist(genre);
    }
}
