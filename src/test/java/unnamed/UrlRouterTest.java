/*
 * Checks UrlRouter.matchUri on links parsed by the route helper. Links on the site's host map to a
 * Route by their path in any letter case, whether the host has a www, an m or no subdomain. A
 * section with no route gives INVALID. YouTube watch links and short links give YOUTUBE_VIDEO, and
 * any other YouTube path or other host gives NONE.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** UrlRouter's routing rules: which screen a site or YouTube link goes to. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {

    private final UrlRouter router = new UrlRouter();

    private UrlRouter.Route route(String link) {
        return router.matchUri(Uri.parse(link));
    }

    @Test
    public void siteLinksRouteByTheirPath() {
        assertEquals(UrlRouter.Route.HOME, route("https://www.tunesite.example"));
        assertEquals(UrlRouter.Route.ARTIST, route("https://www.tunesite.example/some-artist/"));
        // Mixed case in both host and path still yields LYRICS, so matching does not depend on
        // case.
        assertEquals(UrlRouter.Route.LYRICS, route("https://WWW.TuneSite.example/Some-Artist/Some-Song/"));
        assertEquals(UrlRouter.Route.LYRICS, route("https://m.tunesite.example/a/b/traducao.html"));
        assertEquals(UrlRouter.Route.ALBUM, route("https://tunesite.example/a/discografia/first-album/"));
        assertEquals(UrlRouter.Route.ARTIST_PHOTOS, route("https://tunesite.example/a/fotos.html"));
        assertEquals(UrlRouter.Route.TOP_SONGS, route("https://tunesite.example/mais-acessadas/musicas/"));
        assertEquals(UrlRouter.Route.TOPS, route("https://tunesite.example/mais-acessadas/rock/"));
        // Under playlists, a last segment of ouvir.html gives PLAYLIST and any other last segment
        // gives PLAYLISTS.
        assertEquals(UrlRouter.Route.PLAYLIST, route("https://tunesite.example/playlists/123/ouvir.html"));
        assertEquals(UrlRouter.Route.PLAYLISTS, route("https://tunesite.example/playlists/123/other"));
        assertEquals(UrlRouter.Route.CONTACT, route("https://tunesite.example/contato.html"));
        // A link on the site whose section has no route gives INVALID, unlike the NONE given for
        // links on other hosts.
        assertEquals(UrlRouter.Route.INVALID, route("https://tunesite.example/radios/"));
    }

    @Test
    public void videoLinksAndOtherHostsFallThrough() {
        assertEquals(UrlRouter.Route.YOUTUBE_VIDEO, route("https://youtu.be/abc123"));
        assertEquals(UrlRouter.Route.YOUTUBE_VIDEO, route("https://www.youtube.com/watch?v=abc123"));
        // A YouTube path that is not a watch link falls through to NONE.
        assertEquals(UrlRouter.Route.NONE, route("https://www.youtube.com/a/b/c"));
        assertEquals(UrlRouter.Route.NONE, route("https://elsewhere.example/some-artist/"));
    }
}
