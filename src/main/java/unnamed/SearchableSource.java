package unnamed;

/**
 * Where a search result comes from; results of the site search are REMOTE.
 */
public enum SearchableSource {
    REMOTE
}
