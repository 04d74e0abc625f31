/*
 * Maps each kind of starting content for the lyrics screen to its own ListItemState job and passes
 * the playlist's editable, allowVideo and autoPlay flags through unchanged. The factory keeps no
 * state, so each call builds a fresh job.
 */
package unnamed

/**
 * Builds the playlist job for what the lyrics screen was opened with: a song, an artist, an album,
 * a playlist, an artists' radio or a genre's top songs.
 */
class PlaylistFetcherFactory {
    fun createForSong(artistDns: String, songUrl: String, firstIndex: Int, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean): ListItemState =
        ApiEndpoint(artistDns, songUrl, firstIndex, editable, allowVideo, autoPlay)

    fun createForArtist(artistDns: String, firstIndex: Int, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean): ListItemState =
        KeyPlaylistJob(artistDns, firstIndex, editable, allowVideo, autoPlay)

    fun createForAlbum(artistDns: String, albumUrl: String, firstIndex: Int, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean): ListItemState =
        AlbumLinks(artistDns, albumUrl, firstIndex, editable, allowVideo, autoPlay)

    fun createForPlaylist(playlistId: String, firstIndex: Int, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean): ListItemState =
        IndexedPlaylistJob(playlistId, firstIndex, editable, allowVideo, autoPlay)

    /**
     * Unlike the other jobs, the radio job gets no start index. It starts from firstSong and its
     * YouTube id, and either of them may be null.
     */
    fun createForArtistsRadio(artistsDnses: String, firstSong: BaseSong?, firstSongYoutubeId: String?, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean): ListItemState =
        SelectableItem(artistsDnses, firstSong, firstSongYoutubeId, editable, allowVideo, autoPlay)

    /**
     * Top songs take both a start index and an optional first song.
     */
    fun createForTopSongs(genreDns: String, firstIndex: Int, firstSong: BaseSong?, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean): ListItemState =
        GenreItem(genreDns, firstIndex, firstSong, editable, allowVideo, autoPlay)
}
