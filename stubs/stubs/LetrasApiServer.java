package stubs;

import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.AlbumDisc;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.AlbumList;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.AlbumSong;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.AlbumImage;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.ArtistList;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistImage;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.ArtistMetadata;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genrebase.Genre;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase.Highlight;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase.HighlightImage;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.home.Home;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlists;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistGroup;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistTag;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.song.SongList;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitle.Subtitles;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Subtitle;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Text;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitlebase.Verse;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.top.Albums;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.top.Artists;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.top.Songs;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's servers, which can't be had here: the API (base_letras_api_url, under
 * /v3/) answering protobuf-lite messages built from the app's own message classes, song hits and
 * contact in JSON and device registration in text, and the site search (base_solr_url, under
 * /lyrics/) answering {"response":{"docs":[...]}}. Every answer is looked up in a small catalogue
 * of its own: genres, artists with photos, albums with discs, songs with lyrics, translations and
 * video ids, playlists, a highlight, moments and subtitles. The images it names (/img/...) are served as
 * plain placeholder images. Unknown items answer 404; a request it can't read
 * answers 500. start() serves it on 127.0.0.1 at a free port.
 */
public class LetrasApiServer {

    /** genre slug, label */
    private static final String[][] GENRES = {{"mpb", "MPB"}, {"samba", "Samba"}, {"rock", "Rock"}};
    /** id, dns, name, genre slug */
    private static final String[][] ARTISTS = {
            {"1", "tom-jobim", "Tom Jobim", "mpb"},
            {"2", "cartola", "Cartola", "samba"},
            {"3", "legiao-urbana", "Legiao Urbana", "rock"},
    };
    /** id, artist dns, url, title, year */
    private static final String[][] ALBUMS = {
            {"10", "tom-jobim", "wave", "Wave", "1967"},
            {"11", "cartola", "cartola-1976", "Cartola 1976", "1976"},
            {"12", "legiao-urbana", "dois", "Dois", "1986"},
    };
    /** id, artist dns, url, name, album id, disc, hits, youtube id, lyrics, English translation, Spanish translation */
    private static final String[][] SONGS = {
            {"100", "tom-jobim", "wave", "Wave", "10", "1", "900", "vid0000101",
                    "Vou te contar\nOs olhos ja nao podem ver", "I'll tell you\nThe eyes can no longer see",
                    "Te voy a contar\nLos ojos ya no pueden ver"},
            {"101", "tom-jobim", "triste", "Triste", "10", "1", "500", "vid0000102",
                    "Triste e viver na solidao", "Sad it is to live in solitude", "Triste es vivir en soledad"},
            {"102", "cartola", "o-mundo-e-um-moinho", "O Mundo e um Moinho", "11", "1", "800", "vid0000103",
                    "Ainda e cedo, amor", "It is still early, love", "Todavia es temprano, amor"},
            {"103", "cartola", "as-rosas-nao-falam", "As Rosas Nao Falam", "11", "2", "700", "vid0000104",
                    "Bate outra vez", "It beats once more", "Late otra vez"},
            {"104", "legiao-urbana", "tempo-perdido", "Tempo Perdido", "12", "1", "950", "vid0000105",
                    "Todos os dias quando acordo", "Every day when I wake up", "Todos los dias cuando despierto"},
    };
    /** id, title, genre slug, moment slug, song ids */
    private static final String[][] PLAYLISTS = {
            {"7", "Bossa Nova", "mpb", "relax", "100,101"},
            {"8", "Roda de Samba", "samba", "party", "102,103"},
            {"9", "Rock Nacional", "rock", "party", "104,100"},
            {"6", "Classicos da MPB", "mpb", "relax", "101,100"},
    };
    /** id, title, playlist id: the home's highlights, each of its playlist's genre */
    private static final String[][] HIGHLIGHTS = {{"1", "Bossa Nova em Destaque", "7"}};
    /** moment slug, name, occasional event */
    private static final String[][] MOMENTS = {{"relax", "Relax", "false"}, {"party", "Party", "false"}, {"carnaval", "Carnaval", "true"}};

    /** The song hits received, in order, as JSON. */
    public final List<JsonObject> hits = new CopyOnWriteArrayList<>();
    /** The contact messages received: name, email, message. */
    public final List<String[]> contacts = new CopyOnWriteArrayList<>();
    /** The devices registered: advertising id, iid, token. */
    public final List<String[]> devices = new CopyOnWriteArrayList<>();
    public final HttpServer server;

    private LetrasApiServer(HttpServer server) {
        this.server = server;
    }

    public static LetrasApiServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        LetrasApiServer stub = new LetrasApiServer(http);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    /** The value for base_letras_api_url / sp_api_v3_base_url. */
    public String apiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v3/";
    }

    /** The value for base_solr_url / sp_solr_base_url. */
    public String searchUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/lyrics/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/lyrics/search")) {
                send(exchange, 200, "application/json", siteSearch(params).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && named(path.substring(5).split("/"))) {
                YouTubeDataApi.sendImage(exchange, path);
            } else if (path.startsWith("/v3/")) {
                api(exchange, decode(path.substring(4)).split("/"), params);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange exchange, String[] p, Map<String, String> params) throws IOException {
        String body = readBody(exchange.getRequestBody());
        MessageLite answer = null;
        switch (p[0]) {
            case "home":
                answer = home(p.length > 1 ? p[1] : null);
                break;
            case "genres":
                GenreList.Builder genres = GenreList.newBuilder();
                for (String[] g : GENRES) genres.addGenres(genre(g)).addTops(genre(g));
                answer = genres.build();
                break;
            case "tops":
                answer = top(p[1], params.get("genre"));
                break;
            case "artists":
                if (p.length > 1) {
                    answer = artistPage(find(ARTISTS, 1, p[1]));
                } else {
                    ArtistList.Builder list = ArtistList.newBuilder();
                    for (String[] a : ARTISTS) if (matches(a[2], params.get("q"))) list.addArtists(artist(a));
                    answer = list.build();
                }
                break;
            case "albums":
                if (p.length > 1) {
                    String[] album = find(ALBUMS, 1, p[1], 2, p[2]);
                    answer = album == null ? null : albumPage(album);
                } else {
                    AlbumList.Builder list = AlbumList.newBuilder();
                    for (String[] a : ALBUMS) {
                        if (matches(a[3] + " " + find(ARTISTS, 1, a[1])[2], params.get("q"))) list.addAlbums(albumPage(a));
                    }
                    answer = list.build();
                }
                break;
            case "songs":
                if (p.length > 1) {
                    String[] song = find(SONGS, 1, p[1], 2, p[2]);
                    answer = song == null ? null : songPage(song);
                } else {
                    SongList.Builder list = SongList.newBuilder();
                    for (String[] s : SONGS) {
                        if (matches(s[3] + " " + find(ARTISTS, 1, s[1])[2], params.get("q"))) list.addSongs(songPage(s));
                    }
                    answer = list.build();
                }
                break;
            case "playlists":
                answer = playlists(p, params);
                break;
            case "radio":
                answer = radio(params.get("artists"));
                break;
            case "subtitles":
                answer = subtitles(Integer.parseInt(p[1]), p[2]);
                break;
            case "contact":
                contact(exchange, parse(body));
                return;
            case "hits":
                hit(exchange, body);
                return;
            case "devices":
                Map<String, String> form = parse(body);
                boolean ok = !form.getOrDefault("token", "").isEmpty();
                if (ok) devices.add(new String[]{form.get("advertising_id"), form.get("iid"), form.get("token")});
                send(exchange, 200, "text/plain", (ok ? "status:ok" : "status:fail").getBytes(StandardCharsets.UTF_8));
                return;
            default:
        }
        if (answer == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/x-protobuf", answer.toByteArray());
        }
    }

    private Home home(String genre) {
        Home.Builder home = Home.newBuilder();
        for (String[] h : HIGHLIGHTS) {
            String[] pl = find(PLAYLISTS, 0, h[2]);
            if (genre == null || genre.equals(pl[2])) home.addHighlights(highlight(h, pl));
        }
        for (String[] s : byHits()) if (genre == null || genre.equals(artistOf(s)[3])) home.addTopSongs(song(s));
        for (String[] a : ARTISTS) if (genre == null || genre.equals(a[3])) home.addTopArtists(artist(a));
        for (String[] a : ALBUMS) if (genre == null || genre.equals(find(ARTISTS, 1, a[1])[3])) home.addRecommendedAlbums(album(a));
        for (String[] m : MOMENTS) home.addMoments(PlaylistTag.newBuilder().setSlug(m[0]).setName(m[1]).setOccasionalEvent(Boolean.parseBoolean(m[2])).build());
        PlaylistGroup.Builder group = PlaylistGroup.newBuilder().setId(1).setTitle("Playlists");
        for (String[] pl : PLAYLISTS) if (genre == null || genre.equals(pl[2])) group.addPlaylists(playlist(pl));
        return home.addPlaylistGroups(group).build();
    }

    private MessageLite top(String kind, String genre) {
        switch (kind) {
            case "songs":
                Songs.Builder songs = Songs.newBuilder();
                for (String[] s : byHits()) if (isEmpty(genre) || genre.equals(artistOf(s)[3])) songs.addList(song(s));
                return songs.build();
            case "albums":
                Albums.Builder albums = Albums.newBuilder();
                for (String[] a : ALBUMS) if (isEmpty(genre) || genre.equals(find(ARTISTS, 1, a[1])[3])) albums.addList(album(a));
                return albums.build();
            case "artists":
                Artists.Builder artists = Artists.newBuilder();
                for (String[] a : ARTISTS) if (isEmpty(genre) || genre.equals(a[3])) artists.addList(artist(a));
                return artists.build();
            default:
                return null;
        }
    }

    private MessageLite playlists(String[] p, Map<String, String> params) {
        if (p.length == 3 && p[1].equals("genre")) {
            if (find(GENRES, 0, p[2]) == null) return null;
            com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist.Builder page =
                    com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist.newBuilder()
                            .setPlaylist(Playlist.newBuilder().setTitle(find(GENRES, 0, p[2])[1]).build());
            for (String[] s : byHits()) if (p[2].equals(artistOf(s)[3])) page.addSongs(song(s));
            return page.build();
        }
        if (p.length == 2) {
            String[] pl = find(PLAYLISTS, 0, p[1]);
            if (pl == null) return null;
            com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist.Builder page =
                    com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist.newBuilder().setPlaylist(playlist(pl));
            for (String id : pl[4].split(",")) page.addSongs(song(find(SONGS, 0, id)));
            return page.build();
        }
        List<String[]> found = new ArrayList<>();
        for (String[] pl : PLAYLISTS) {
            if ((isEmpty(params.get("genre")) || params.get("genre").equals(pl[2]))
                    && (isEmpty(params.get("tag")) || params.get("tag").equals(pl[3]))) found.add(pl);
        }
        // "recent": the newest (highest id) first; any other order keeps the catalogue's.
        if ("recent".equals(params.get("order"))) found.sort(Comparator.comparing((String[] pl) -> Integer.parseInt(pl[0])).reversed());
        Playlists.Builder list = Playlists.newBuilder();
        for (String[] pl : found) list.addPlaylists(playlist(pl));
        return list.build();
    }

    /** The artists' songs, taking one of each artist in turn. */
    private MessageLite radio(String dnses) {
        List<List<String[]>> lists = new ArrayList<>();
        for (String dns : dnses.split(",")) {
            List<String[]> songs = new ArrayList<>();
            for (String[] s : SONGS) if (s[1].equals(dns)) songs.add(s);
            if (!songs.isEmpty()) lists.add(songs);
        }
        if (lists.isEmpty()) return null;
        com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist.Builder radio =
                com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist.newBuilder()
                        .setPlaylist(Playlist.newBuilder().setTitle("Radio").build());
        for (int i = 0; radio.getSongsCount() < SONGS.length; i++) {
            boolean any = false;
            for (List<String[]> songs : lists) {
                if (i < songs.size()) {
                    radio.addSongs(song(songs.get(i)));
                    any = true;
                }
            }
            if (!any) break;
        }
        return radio.build();
    }

    /** The song's lyrics as timed verses, four seconds each, for the video the song names; the translation awaits approval. */
    private MessageLite subtitles(int songId, String videoId) {
        String[] song = find(SONGS, 0, String.valueOf(songId));
        if (song == null || !song[7].equals(videoId)) return null;
        return Subtitles.newBuilder()
                .setOriginal(subtitle(song, song[8], "pt", "approved"))
                .addTranslations(subtitle(song, song[9], "en", "pending"))
                .build();
    }

    private Subtitle subtitle(String[] song, String text, String lang, String status) {
        Text.Builder verses = Text.newBuilder();
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            verses.addVerses(Verse.newBuilder().setPart(lines[i]).setStart(i * 4f).setEnd(i * 4f + 4f).build());
        }
        return Subtitle.newBuilder().setSongID(Integer.parseInt(song[0])).setVideoID(song[7]).setLang(lang)
                .setStatus(status).setSubtitle(verses.build()).build();
    }

    /** Checks the fields as the contact form does: a name of 3 or more letters, an e-mail and a message. */
    private void contact(HttpExchange exchange, Map<String, String> form) throws IOException {
        String name = form.getOrDefault("name", "").trim();
        String email = form.getOrDefault("email", "").trim();
        String message = form.getOrDefault("message", "").trim();
        JsonObject answer = new JsonObject();
        if (name.length() < 3 || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || message.isEmpty()) {
            answer.addProperty("status", "invalid");
            send(exchange, 422, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        contacts.add(new String[]{name, email, message});
        answer.addProperty("status", "ok");
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A well-formed hit names a known song and a HitTime of the form yyyy-MM-ddTHH:mm:ssZ. */
    private void hit(HttpExchange exchange, String body) throws IOException {
        JsonElement parsed = JsonParser.parseString(body);
        JsonObject hit = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        boolean valid = hit.has("SongID") && hit.has("HitTime")
                && find(SONGS, 0, hit.get("SongID").getAsString()) != null
                && hit.get("HitTime").getAsString().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ");
        if (valid) hits.add(hit);
        send(exchange, valid ? 201 : 400, "text/plain", new byte[0]);
    }

    /** q: words that must all be in the text; types: the t codes wanted (all when absent); rows: at most this many of each. */
    private JsonObject siteSearch(Map<String, String> params) {
        String q = params.get("q");
        List<String> types = Arrays.asList(params.getOrDefault("types", "1,2,3,5").split(","));
        int rows = Integer.parseInt(params.getOrDefault("rows", "10"));
        JsonArray docs = new JsonArray();
        if (types.contains("1")) {
            int n = 0;
            for (String[] a : ARTISTS) {
                if (n < rows && matches(a[2], q)) {
                    docs.add(doc(1, a[0], a[2], a[2], a[1], null, image("artist", a[1])));
                    n++;
                }
            }
        }
        if (types.contains("2")) {
            int n = 0;
            for (String[] s : SONGS) {
                String artist = artistOf(s)[2];
                if (n < rows && matches(s[3] + " " + artist + " " + s[8], q)) {
                    JsonObject doc = doc(2, s[0], s[3], artist, s[1], s[2], image("artist", s[1]));
                    doc.addProperty("imu", Integer.parseInt(s[0]));
                    doc.addProperty("h", Integer.parseInt(s[6]));
                    docs.add(doc);
                    n++;
                }
            }
        }
        if (types.contains("3")) {
            int n = 0;
            for (String[] a : ALBUMS) {
                String artist = find(ARTISTS, 1, a[1])[2];
                if (n < rows && matches(a[3] + " " + artist, q)) {
                    JsonObject doc = doc(3, a[0], a[3], artist, a[1], a[2], image("album", a[2]));
                    doc.addProperty("ial", Integer.parseInt(a[0]));
                    doc.addProperty("urlal", a[2]);
                    doc.addProperty("lanc", a[4]);
                    docs.add(doc);
                    n++;
                }
            }
        }
        if (types.contains("5")) {
            int n = 0;
            for (String[] pl : PLAYLISTS) {
                if (n < rows && matches(pl[1], q)) {
                    JsonObject doc = doc(5, pl[0], pl[1], null, null, null, null);
                    doc.addProperty("ipl", Integer.parseInt(pl[0]));
                    doc.addProperty("plimg", image("playlist", pl[0]));
                    docs.add(doc);
                    n++;
                }
            }
        }
        JsonObject response = new JsonObject();
        response.add("docs", docs);
        JsonObject answer = new JsonObject();
        answer.add("response", response);
        return answer;
    }

    private JsonObject doc(int type, String id, String txt, String artist, String dns, String url, String image) {
        JsonObject doc = new JsonObject();
        doc.addProperty("t", type);
        doc.addProperty("id", id);
        doc.addProperty("txt", txt);
        doc.addProperty("art", artist);
        doc.addProperty("dns", dns);
        doc.addProperty("url", url);
        doc.addProperty("imgm", image);
        return doc;
    }

    private Genre genre(String[] g) {
        int artists = 0;
        for (String[] a : ARTISTS) if (a[3].equals(g[0])) artists++;
        return Genre.newBuilder().setSlug(g[0]).setLabel(g[1]).setTotalArtists(artists).build();
    }

    private Artist artist(String[] a) {
        int songs = 0;
        for (String[] s : SONGS) if (s[1].equals(a[1])) songs++;
        return Artist.newBuilder().setId(Integer.parseInt(a[0])).setDns(a[1]).setName(a[2])
                .setGenre(genre(find(GENRES, 0, a[3]))).setMetadata(ArtistMetadata.newBuilder().setSongListLength(songs).build())
                .setImage(ArtistImage.newBuilder().setThumb(image("artist", a[1])).setOriginal(image("artist", a[1])).build())
                .build();
    }

    private com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist artistPage(String[] a) {
        if (a == null) return null;
        com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist.Builder page =
                com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist.newBuilder().setArtist(artist(a));
        page.addPhotos(ArtistImage.newBuilder().setId(1).setOriginal(image("photo", a[1])).setThumb(image("photo", a[1])).setWidth(640).setHeight(480).build());
        for (String[] s : byHits()) if (s[1].equals(a[1])) page.addTopSongs(song(s)).addSongs(song(s));
        for (String[] al : ALBUMS) if (al[1].equals(a[1])) page.addAlbums(album(al));
        return page.build();
    }

    private Album album(String[] a) {
        int total = 0;
        for (String[] s : SONGS) if (s[4].equals(a[0])) total++;
        return Album.newBuilder().setId(Integer.parseInt(a[0])).setDns(a[1]).setUrl(a[2]).setTitle(a[3])
                .setReleaseYear(Integer.parseInt(a[4])).setArtistName(find(ARTISTS, 1, a[1])[2]).setTotalSongs(total)
                .setImage(AlbumImage.newBuilder().setThumb(image("album", a[2])).setImage(image("album", a[2])).build())
                .build();
    }

    private com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album albumPage(String[] a) {
        Map<String, AlbumDisc.Builder> discs = new LinkedHashMap<>();
        int order = 0;
        for (String[] s : SONGS) {
            if (!s[4].equals(a[0])) continue;
            AlbumSong track = AlbumSong.newBuilder().setId(Integer.parseInt(s[0])).setName(s[3])
                    .setCd(Integer.parseInt(s[5])).setOrder(++order).setSong(song(s)).build();
            discs.computeIfAbsent(s[5], cd -> AlbumDisc.newBuilder()).addSongs(track);
        }
        com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album.Builder page =
                com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album.newBuilder().setAlbum(album(a));
        for (AlbumDisc.Builder disc : discs.values()) page.addDiscs(disc);
        return page.build();
    }

    private Song song(String[] s) {
        return Song.newBuilder().setId(Integer.parseInt(s[0])).setUrl(s[2]).setName(s[3]).setLanguage("pt")
                .setHits(Integer.parseInt(s[6])).setArtist(artist(artistOf(s)))
                .setAlbum(album(find(ALBUMS, 0, s[4]))).build();
    }

    private com.fennenex.ouvirmusica.Backend.API.Protobuf.song.Song songPage(String[] s) {
        return com.fennenex.ouvirmusica.Backend.API.Protobuf.song.Song.newBuilder()
                .setSong(song(s)).setArtist(artist(artistOf(s))).setLyrics(s[8]).setYoutubeID(s[7])
                .addSubtitledVideos(s[7])
                .putTranslations("en", Translation.newBuilder().setId(Integer.parseInt(s[0]) * 10).setName(s[3]).setLyrics(s[9]).build())
                .putTranslations("es", Translation.newBuilder().setId(Integer.parseInt(s[0]) * 10 + 1).setName(s[3]).setLyrics(s[10]).build())
                .build();
    }

    private Playlist playlist(String[] pl) {
        return Playlist.newBuilder().setId(Integer.parseInt(pl[0])).setTitle(pl[1]).setImage(image("playlist", pl[0])).build();
    }

    /** A playlist highlight; its image, 320x180, under this server's host. */
    private Highlight highlight(String[] h, String[] pl) {
        return Highlight.newBuilder().setId(Integer.parseInt(h[0])).setType("playlist").setTitle(h[1])
                .setPlaylist(playlist(pl)).addGenres(genre(find(GENRES, 0, pl[2])))
                .setImageapp(HighlightImage.newBuilder().setHost("http://127.0.0.1:" + server.getAddress().getPort())
                        .setImage("/img/highlight/" + h[0] + ".png").setWidth(320).setHeight(180).setColor("#3F51B5").build())
                .build();
    }

    private String image(String kind, String key) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/img/" + kind + "/" + key + ".png";
    }

    /** kind, key.png: whether image(kind, key) names an item of the catalogue. */
    private static boolean named(String[] img) {
        if (img.length != 2 || !img[1].endsWith(".png")) return false;
        String key = img[1].substring(0, img[1].length() - 4);
        switch (img[0]) {
            case "artist":
            case "photo":
                return find(ARTISTS, 1, key) != null;
            case "album":
                return find(ALBUMS, 2, key) != null;
            case "playlist":
                return find(PLAYLISTS, 0, key) != null;
            case "highlight":
                return find(HIGHLIGHTS, 0, key) != null;
            default:
                return false;
        }
    }

    private static List<String[]> byHits() {
        List<String[]> songs = new ArrayList<>(Arrays.asList(SONGS));
        songs.sort(Comparator.comparing((String[] s) -> Integer.parseInt(s[6])).reversed());
        return songs;
    }

    private static String[] artistOf(String[] song) {
        return find(ARTISTS, 1, song[1]);
    }

    private static String[] find(String[][] rows, int column, String value) {
        for (String[] row : rows) if (row[column].equals(value)) return row;
        return null;
    }

    private static String[] find(String[][] rows, int column, String value, int column2, String value2) {
        for (String[] row : rows) if (row[column].equals(value) && row[column2].equals(value2)) return row;
        return null;
    }

    /** Every word of q is in text, ignoring case; an empty q matches nothing. */
    private static boolean matches(String text, String q) {
        if (isEmpty(q)) return false;
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : q.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!lower.contains(word)) return false;
        return true;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (isEmpty(query)) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return map;
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
