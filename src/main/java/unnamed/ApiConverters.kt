package unnamed

import com.fennenex.ouvirmusica.Backend.API.Objs.Moment
import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.PlaylistTag
import com.fennenex.ouvirmusica.Backend.API.Protobuf.song.pendingSubtitledVideo
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song
import com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitle.Subtitles
import com.fennenex.ouvirmusica.Backend.Models.Genre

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

    /** The genres that the genre list puts at its top. */
    @JvmStatic
    fun getTopGenres(genres: GenreList): List<Genre> = genres.topsList.map { Genre(it) }

    /** Every genre of the genre list. */
    @JvmStatic
    fun getAllGenres(genres: GenreList): List<Genre> = genres.genresList.map { Genre(it) }

    @JvmStatic
    fun toSongItems(songs: List<Song>): List<SongLyricsItem> = songs.map { ProtoSongAdapter(it) }

    /** A playlist's songs, without their full song messages. */
    @JvmStatic
    fun convertSongs(songs: List<Song>): List<ProtoSongAdapter> = songs.map { ProtoSongAdapter(it, null) }

    @JvmStatic
    fun toArtistItems(artists: List<Artist>): List<ContentItem> = artists.map { ProtoArtistWrapper(it) }

    @JvmStatic
    fun convertAlbums(albums: List<Album>): List<MediaAlbum> = albums.map { ProtoAlbumModel(it) }

    @JvmStatic
    fun toPlaylists(playlists: List<Playlist>): List<MusicPlaylist> = playlists.map { MusicPlaylist(it) }
}
