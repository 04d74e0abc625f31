/*
 * Searches the YouTube Data API v3 for videos and looks up one video's details, through one lazily
 * created YTServices shared by all instances. The instance search builds the query map with the
 * key the instance was given. The static search wraps it for callers that want a SearchCallback
 * and the query passed back. fetchVideoInfo reads the key from resources itself, writes the found
 * video's title, channel and duration into the song it was given, and reports a missing video as
 * EMPTY_RESPONSE.
 */
package unnamed

import android.content.Context
import com.fennenex.ouvirmusica.LetrasApp
import com.fennenex.ouvirmusica.R
import com.fennenex.utillibrary.API.Youtube.YTSearchResult
import com.fennenex.utillibrary.API.Youtube.YTServices
import com.fennenex.utillibrary.API.Youtube.YTv3SearchInfo
import com.fennenex.utillibrary.API.Youtube.YTv3VideoStatisticsInfo
import java.net.URLEncoder

/**
 * Finds a song's videos on YouTube: the Data API v3 at remote config base_youtube_api_url (kept in
 * sp_youtube_api_base_url), asked with the app's Google API key.
 */
class YoutubeSearchApi private constructor(private val key: String) {

    /**
     * The query comes back with each answer, so a caller that sends several searches can tell
     * which one finished.
     */
    interface SearchCallback {
        fun onSuccess(results: ArrayList<out YTSearchResult>, query: String)
        fun onError(errorCode: ErrorType, query: String)
    }

    interface Callback {
        fun onResult(result: YoutubeSong)
        fun onError(errorCode: RequestError)
    }

    /** The videos that best match the query, most relevant first. */
    fun search(query: String): ApiCall<YTv3SearchInfo> = ApiCall(
        service.getYTv3SearchInfoResult(
            "search", linkedMapOf(
                "part" to "snippet", "maxResults" to MAX_RESULTS, "order" to "relevance",
                "q" to URLEncoder.encode(query, "UTF-8"), "type" to "video", "key" to key
            )
        )
    )

    /**
     * Same as search; it only gives callers a second name.
     */
    fun query(query: String) = search(query)

    companion object {
        // This is a string because every query-map value here is a string.
        private const val MAX_RESULTS = "10"

        // Built on first use and then reused by every instance and the static calls; the base URL
        // comes from remote config through RemoteConfigManager.
        private val service: YTServices by lazy {
            RequestExecutor.create(YTServices::class.java) { RemoteConfigManager.getYoutubeApiUrl(it) }
        }

        // Each call makes a new instance with the key read from resources; nothing is cached here
        // except the service.
        @JvmStatic
        fun getInstance(context: Context) = YoutubeSearchApi(context.getString(R.string.google_api_key))

        @JvmStatic
        fun create(context: Context) = getInstance(context)

        /** The artist's and the song's names, as a search for the song's video. */
        @JvmStatic
        fun buildQuery(song: BaseSong): String = listOfNotNull(song.artistName, song.name).joinToString(" ")

        @JvmStatic
        fun search(query: String, callback: SearchCallback) {
            getInstance(LetrasApp.getContext()).search(query).enqueue(object : ApiCallback<YTv3SearchInfo> {
                override fun onSuccess(response: YTv3SearchInfo) {
                    // A response without a result list reaches the caller as an empty list, never
                    // as null.
                    callback.onSuccess(response.result ?: ArrayList(), query)
                }

                override fun onError(error: ErrorType, statusCode: Int) {
                    callback.onError(error, query)
                }
            })
        }

        /** Fills the song's title, channel and duration from its video; EMPTY_RESPONSE for an unknown video. */
        @JvmStatic
        fun fetchVideoInfo(song: YoutubeSong, callback: Callback): ApiCall<YTv3VideoStatisticsInfo> {
            val key = LetrasApp.getContext().getString(R.string.google_api_key)
            val call = ApiCall(
                service.getYTv3VideoStatisticsInfoResult(
                    "videos", linkedMapOf(
                        "part" to "snippet,contentDetails", "id" to song.videoId, "fields" to "items", "key" to key
                    )
                )
            )
            call.enqueue(object : ApiCallback<YTv3VideoStatisticsInfo> {
                override fun onSuccess(response: YTv3VideoStatisticsInfo) {
                    // Takes only the item whose id matches the song's, so an item for another
                    // video is ignored.
                    val video = response.items?.firstOrNull { it.videoId == song.videoId }
                    // Covers a null item list, an empty one and one with no match.
                    if (video == null) {
                        callback.onError(ErrorType.EMPTY_RESPONSE)
                        return
                    }
                    // The song passed in is changed in place, and the same object is handed to
                    // onResult.
                    song.name = video.title
                    song.artistName = video.channelTitle
                    song.duration = video.duration
                    callback.onResult(song)
                }

                override fun onError(error: ErrorType, statusCode: Int) {
                    callback.onError(error)
                }
            })
            // The call is returned after it is enqueued, so the caller keeps a handle on the
            // request in flight.
            return call
        }
    }
}
