package unnamed

/**
 * A stored song with its song_lyrics row and that row's composers, texts and subtitled videos, as
 * SongDao reads them.
 */
class SongWithDetails {
    var song: SongEntity? = null
    var songLyrics: SongLyrics? = null
    var composers: List<SongLyricsComposer>? = null
    var lyrics: List<Lyrics>? = null
    var subtitledVideos: List<SubtitledVideo>? = null
}
