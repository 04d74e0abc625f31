/*
 * Maps site and YouTube URLs to app routes through an Android UriMatcher built once per instance.
 * Each Route carries an int code that the matcher returns, and fromId turns that code back into
 * the enum, so UriMatcher.NO_MATCH (-1) becomes NONE. The matcher keys only on authority and path,
 * so scheme and query play no part. matchUri lowercases the authority and path before matching,
 * and retries with the raw uri when the lowercased one resolves to NONE or INVALID.
 */
package unnamed

import android.content.UriMatcher
import android.net.Uri
import java.util.Locale

class UrlRouter {
    /**
     * Codes are grouped in hundreds per section, and subpages take the next units, e.g. TOPS 1200
     * and TOP_SONGS 1201.
     */
    enum class Route(private val id: Int) {
        NONE(-1),
        HOME(100),
        ARTIST(200),
        ARTIST_ALBUMS(201),
        ARTIST_PHOTOS(202),
        ARTIST_PHOTO(203),
        LYRICS(300),
        PLAYLISTS(400),
        PLAYLIST(500),
        ALBUM(600),
        SETTINGS(700),
        HELP(800),
        LEGAL_TERMS(900),
        CONTACT(1000),
        ABOUT(1100),
        TOPS(1200),
        TOP_SONGS(1201),
        TOP_ARTISTS(1202),
        TOP_ALBUMS(1203),
        BLOG(1300),
        INVALID(1400),
        YOUTUBE_VIDEO(1500);

        fun getId(): Int {
            return id
        }

        companion object {
            /**
             * Scans all values in order; any code with no route, including -1, yields NONE.
             */
            fun fromId(id: Int): Route {
                for (route in values()) {
                    if (route.id == id) {
                        return route
                    }
                }
                return NONE
            }
        }
    }

    /**
     * Each host here gets the full site table below, while youtubeHosts get only the three video
     * patterns.
     */
    val siteHosts: Array<String> = arrayOf(
        "tunesite.example",
        "www.tunesite.example",
        "m.tunesite.example",
        "tunesite-global.example",
        "www.tunesite-global.example",
        "m.tunesite-global.example",
    )
    /**
     * Authorities are compared exactly, so a YouTube subdomain not listed here does not match.
     */
    val youtubeHosts: Array<String> = arrayOf(
        "www.youtube.com",
        "www.youtube.com.br",
        "youtube.com.br",
        "youtube.com",
        "m.youtube.com",
        "m.youtube.com.br",
        "youtu.be"
    )
    val uriMatcher: UriMatcher

    init {
        val matcher = UriMatcher(UriMatcher.NO_MATCH)
        // A YouTube path of zero, one or two segments maps to YOUTUBE_VIDEO; deeper paths match
        // nothing and end as NONE.
        for (host in youtubeHosts) {
            matcher.addURI(host, "/", Route.YOUTUBE_VIDEO.getId())
            matcher.addURI(host, "*", Route.YOUTUBE_VIDEO.getId())
            matcher.addURI(host, "*/*", Route.YOUTUBE_VIDEO.getId())
        }
        // UriMatcher tries sibling patterns in the order they were added and takes the first that
        // fits, so the exact names below win over the "*" wildcards added after them. For example,
        // "home" routes to HOME rather than ARTIST, and "x/discografia" routes to ARTIST_ALBUMS
        // rather than LYRICS. Moving the wildcard lines up would hide every page added after them.
        for (host in siteHosts) {
            // Paths routed as invalid
            matcher.addURI(host, "novidades.html", Route.INVALID.getId())
            matcher.addURI(host, "lancamentos.html", Route.INVALID.getId())
            matcher.addURI(host, "radios", Route.INVALID.getId())
            matcher.addURI(host, "radios/*", Route.INVALID.getId())
            matcher.addURI(host, "plugin", Route.INVALID.getId())
            matcher.addURI(host, "plugin/*", Route.INVALID.getId())
            matcher.addURI(host, "contribuicoes", Route.INVALID.getId())
            matcher.addURI(host, "contribuicoes/*", Route.INVALID.getId())
            matcher.addURI(host, "letra/*", Route.INVALID.getId())
            matcher.addURI(host, "membros", Route.INVALID.getId())
            matcher.addURI(host, "membros/*", Route.INVALID.getId())
            matcher.addURI(host, "perfil_musical.html", Route.INVALID.getId())
            matcher.addURI(host, "top_playlists.html", Route.INVALID.getId())
            matcher.addURI(host, "top.html", Route.INVALID.getId())
            matcher.addURI(host, "contato/*/*", Route.INVALID.getId())
            matcher.addURI(host, "contato/*", Route.INVALID.getId())
            matcher.addURI(host, "newsletter/*", Route.INVALID.getId())
            // Home
            matcher.addURI(host, "home", Route.HOME.getId())
            matcher.addURI(host, "home.html", Route.HOME.getId())
            matcher.addURI(host, "estilos", Route.HOME.getId())
            matcher.addURI(host, "estilos/*", Route.HOME.getId())
            matcher.addURI(host, "estilos/*/ouvir.html", Route.HOME.getId())
            matcher.addURI(host, "mais-acessadas/musicas", Route.TOP_SONGS.getId())
            matcher.addURI(host, "mais-acessadas/artistas", Route.TOP_ARTISTS.getId())
            matcher.addURI(host, "mais-acessadas/albuns", Route.TOP_ALBUMS.getId())
            matcher.addURI(host, "mais-acessadas/musicas/*", Route.TOP_SONGS.getId())
            matcher.addURI(host, "mais-acessadas/artistas/*", Route.TOP_ARTISTS.getId())
            matcher.addURI(host, "mais-acessadas/albuns/*", Route.TOP_ALBUMS.getId())
            matcher.addURI(host, "mais-acessadas", Route.TOPS.getId())
            matcher.addURI(host, "mais-acessadas/*", Route.TOPS.getId())
            matcher.addURI(host, "top-albuns", Route.TOP_ALBUMS.getId())
            // Playlists
            matcher.addURI(host, "playlists", Route.PLAYLISTS.getId())
            matcher.addURI(host, "playlists.html", Route.PLAYLISTS.getId())
            matcher.addURI(host, "playlists/*", Route.PLAYLIST.getId())
            matcher.addURI(host, "playlists/*/ouvir.html", Route.PLAYLIST.getId())
            matcher.addURI(host, "playlists/*/ouvir", Route.PLAYLIST.getId())
            matcher.addURI(host, "playlists/*/*", Route.PLAYLISTS.getId())
            // Static pages
            matcher.addURI(host, "settings.html", Route.SETTINGS.getId())
            matcher.addURI(host, "faq.html", Route.HELP.getId())
            matcher.addURI(host, "aviso-legal.html", Route.LEGAL_TERMS.getId())
            matcher.addURI(host, "regras.html", Route.LEGAL_TERMS.getId())
            matcher.addURI(host, "contato.html", Route.CONTACT.getId())
            matcher.addURI(host, "about.html", Route.ABOUT.getId())
            matcher.addURI(host, "blog/*", Route.BLOG.getId())
            // Artist
            matcher.addURI(host, "*", Route.ARTIST.getId())
            matcher.addURI(host, "*/cifras.html", Route.ARTIST.getId())
            // Discography
            matcher.addURI(host, "*/discografia", Route.ARTIST_ALBUMS.getId())
            matcher.addURI(host, "*/discografia/*", Route.ALBUM.getId())
            // Photos
            matcher.addURI(host, "*/fotos.html", Route.ARTIST_PHOTOS.getId())
            matcher.addURI(host, "*/fotos", Route.ARTIST_PHOTOS.getId())
            matcher.addURI(host, "*/foto/*", Route.ARTIST_PHOTO.getId())
            matcher.addURI(host, "*/ouvir.html", Route.ARTIST.getId())
            matcher.addURI(host, "*/playlists.html", Route.ARTIST.getId())
            matcher.addURI(host, "*/traducoes.html", Route.ARTIST.getId())
            // Lyrics
            matcher.addURI(host, "*/*", Route.LYRICS.getId())
            matcher.addURI(host, "*/*/traducao.html", Route.LYRICS.getId())
            matcher.addURI(host, "/", Route.HOME.getId())
        }
        uriMatcher = matcher
    }

    /**
     * Resolves the route of the uri, first from a lowercased copy, then from the uri as given
     */
    fun matchUri(uri: Uri): Route {
        // Lowercase authority
        val newUri: Uri.Builder = uri.buildUpon()
        // Lowercasing uses the default locale, so the result follows the device language.
        newUri.authority(uri.authority?.lowercase(Locale.getDefault()))

        // An empty path is routed as "/home"
        val path = uri.path
        if (path.isNullOrEmpty()) {
            newUri.path("/home")
        } else {
            newUri.path(path.lowercase(Locale.getDefault()))
        }
        val normalizedUri = newUri.build()
        val route: Route = Route.fromId(uriMatcher.match(normalizedUri))
        // The retry result is returned as it is, so it may itself be NONE or INVALID.
        return if (route === Route.NONE || route === Route.INVALID) {
            // Fall back to the original uri
            Route.fromId(uriMatcher.match(uri))
        } else {
            route
        }
    }
}
