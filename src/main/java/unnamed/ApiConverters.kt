package unnamed

import com.fennenex.ouvirmusica.Backend.API.Objs.Moment
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistTag
import com.fennenex.ouvirmusica.Backend.API.Protobuf.song.pendingSubtitledVideo
import com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitle.Subtitles

/**
 * Turns the API's messages into the app's items.
 */
object ApiConverters {

    /** The original, the translations and the pending subtitles, in that order. */
    @JvmStatic
    fun toSubtitleItems(subtitles: Subtitles): List<SubtitleItem> {
        val original = if (subtitles.hasOriginal()) listOf(subtitles.original) else emptyList()
        return (original + subtitles.translationsList + subtitles.pendingList)
            .map { SubtitleItem(it.videoID, it.lang, ApprovalStatus.fromValue(it.status)) }
    }

    /** A song's videos whose subtitles await approval. */
    @JvmStatic
    fun toSubtitledVideos(videos: List<pendingSubtitledVideo>): List<SubtitleItem> =
        videos.map { SubtitleItem(it.id, it.language, ApprovalStatus.PENDING) }

    @JvmStatic
    fun toMoments(tags: List<PlaylistTag>): List<Moment> = tags.map { Moment(it) }
}
