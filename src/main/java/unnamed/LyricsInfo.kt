/*
 * Gathers a song's metadata, original lyrics and per-language translations into one object. The
 * secondary constructor builds it from a ProtoSongAdapter. The original text becomes an approved
 * LyricTranslation with USER source. Each protobuf translation is wrapped using its map key as the
 * language. Subtitled video ids from the ready and pending lists are merged into one list.
 * getTranslation then looks up the translation stored under the resolved language of the original.
 */
package unnamed

import com.fennenex.ouvirmusica.Backend.API.Objs.Composer
import java.util.Date

class LyricsInfo (
    val id: Int,
    val url: String,
    val dns: String,
    val categoryId: Int?,
    val artistName: String,
    val genreId: Int?,
    val genreSlug: String?,
    val composers: List<Composer>,
    val original: LyricTranslation,
    val translations: MutableMap<String, LyricTranslation>,
    val explicit: Boolean,
    var language: String?,
    var addedTime: Long,
    val subtitledVideos: MutableList<String>
) {

    /**
     * Throws NullPointerException if the position, sourceKey or sourceId is null. A missing
     * artist, genre, composer list or translation map becomes null or empty instead. addedTime is
     * the construction time in epoch milliseconds.
     */
    constructor(apiSong: ProtoSongAdapter):
            this(
                apiSong.getPosition()!!,
                apiSong.sourceKey!!,
                apiSong.sourceId!!,
                apiSong.artistSourceIfAny?.id,
                apiSong.artistName ?: "",
                apiSong.artistSourceIfAny?.genre?.id,
                apiSong.artistSourceIfAny?.genre?.slug,
                apiSong.composers?.map {
                    Composer(it.id, it.name)
                } ?: arrayListOf(),
                LyricTranslation(
                    apiSong.language,
                    apiSong.name ?: "",
                    apiSong.lyricsText,
                    LyricTranslation.Source.USER,
                    apiSong.contributorId,
                    apiSong.contributorNickname,
                    apiSong.isAvailable,
                    true
                ),
                hashMapOf<String, LyricTranslation>().apply {
                    apiSong.translations?.forEach { (k, v) ->
                        set(k, LyricTranslation(v, k))
                    }
                },
                apiSong.hasCopyrightStrike(),
                apiSong.language,
                Date().time,
                arrayListOf<String>().apply {
                    apiSong.subtitledVideos?.let { addAll(it) }
                    // Pending entries go through ApiConverters, and only their videoId values are
                    // appended, after the already subtitled ids.
                    apiSong.pendingSubtitledVideos?.let { ApiConverters.toSubtitledVideos(it)?.let { converted -> addAll(converted.map { it.videoId }) } }
                }
            )

    /**
     * Returns null when no translation is stored under the key that resolveLanguage produces.
     */
    fun getTranslation() = translations[resolveLanguage(original.language)]

    fun hasTranslation() = getTranslation() != null
}
