package unnamed

import com.fennenex.ouvirmusica.Backend.API.Objs.SearchInfo
import com.fennenex.ouvirmusica.Backend.API.Objs.SiteSearchResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The site search (host: remote config base_solr_url, kept in sp_solr_base_url), answering JSON.
 * types: the result types wanted, SiteSearchResult's t codes joined by commas (all when null);
 * rows: at most this many results of each type (no limit when null).
 */
interface SiteSearchApi {
    @GET("search")
    fun search(@Query("q") query: String, @Query("types") types: String?, @Query("rows") rows: Int?): ApiCall<SearchInfo>
}

private val siteSearch: SiteSearchApi by lazy {
    RequestExecutor.create(SiteSearchApi::class.java) { RemoteConfigManager.getSolrBaseUrl(it) }
}

// The names MediaSearcher gives the site search's requests.
fun AlbumRequest.search(query: String) = siteSearch.search(query, null, null)

fun AlbumRequest.searchSongs(query: String) = siteSearch.search(query, "${SiteSearchResult.SONG_TYPE}", null)

/** Songs whose names or lyrics hold the words. */
fun AlbumRequest.searchLyrics(query: String, maxPerType: Int) = siteSearch.search(query, "${SiteSearchResult.SONG_TYPE}", rows(maxPerType))

fun AlbumRequest.searchAlbums(query: String, maxPerType: Int) = siteSearch.search(query, "${SiteSearchResult.ALBUM_TYPE}", rows(maxPerType))

fun AlbumRequest.searchArtists(query: String, maxPerType: Int) = siteSearch.search(query, "${SiteSearchResult.ARTIST_TYPE}", rows(maxPerType))

fun AlbumRequest.searchPlaylists(query: String, maxPerType: Int) = siteSearch.search(query, "${SiteSearchResult.PLAYLIST_TYPE}", rows(maxPerType))

/** MediaSearcher's maxPerType, where -1 is no limit. */
private fun rows(maxPerType: Int) = if (maxPerType == -1) null else maxPerType
