package unnamed;

/**
 * Something with a path on the Letras site, such as "/playlists/42".
 */
public interface UrlProvider {
    String getUrl();
}
