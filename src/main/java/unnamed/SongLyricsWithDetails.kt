package unnamed

/**
 * A song_lyrics row with its composers, texts and subtitled videos, as ContribVideosSubtitlesDao
 * reads them.
 */
class SongLyricsWithDetails {
    var songLyrics: SongLyrics? = null
    var composers: List<SongLyricsComposer>? = null
    var lyrics: List<Lyrics>? = null
    var subtitledVideos: List<SubtitledVideo>? = null
}
