/*
 * Models a song stored on the device, where the file path serves both as source identifier and as
 * the source of the audio format.
 */
package unnamed

open class LocalSong(override val path: String, val trackNumber: Int?) : BaseSong(MediaItem.ArtistSource.LOCAL), SongPathObject {

    /**
     * sourceId becomes the path, which determines both format and sourceIdentifier.
     */
    constructor(sourceId: String, trackNumber: Int?, trackName: String?, trackYear: Int, duration: Int, albumId: Long) : this(sourceId, trackNumber) {
        name = trackName
        year = trackYear
        this.duration = duration
        this.albumId = albumId
    }

    /**
     * Recomputed on each read from the path's ending, ignoring case; for example, "song.FLAC"
     * gives FLAC.
     */
    val format: AudioFormat
        get() = AudioFormat.fromFileName(path)

    var year: Int? = null
    var albumId: Long? = null

    override val sourceIdentifier: String
        get() = path

    enum class AudioFormat(val extension: String) {
        MP3(".mp3"), WMA(".wma"), FLAC(".flac"), OTHER(".*");

        companion object {

            /**
             * find returns the first value whose extension ends the path, so values are tried in
             * declared order. Any path with no match falls back to OTHER.
             */
            fun fromFileName(filePath: String): AudioFormat {
                return values().find { filePath.endsWith(it.extension, true) } ?: OTHER
            }

        }
    }

}
