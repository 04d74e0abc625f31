package unnamed

import com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlistbase.Playlist
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song
import com.fennenex.ouvirmusica.Backend.Models.Genre

/*
 * ApiConverters' mappings of the API's messages into the app's models, as its callers name them.
 * They wait here, as its extensions, with the models; when the models join the build they belong
 * in ApiConverters itself (its Java callers, MusicPlaylist and PlaylistsActivity, call them as
 * its members).
 */

/** The genres that the genre list puts at its top. */
fun ApiConverters.getTopGenres(genres: GenreList): List<Genre> = genres.topsList.map { Genre(it) }

/** Every genre of the genre list. */
fun ApiConverters.getAllGenres(genres: GenreList): List<Genre> = genres.genresList.map { Genre(it) }

fun ApiConverters.toSongItems(songs: List<Song>): List<SongLyricsItem> = songs.map { ProtoSongAdapter(it) }

/** A playlist's songs, without their full song messages. */
fun ApiConverters.convertSongs(songs: List<Song>): List<ProtoSongAdapter> = songs.map { ProtoSongAdapter(it, null) }

fun ApiConverters.toArtistItems(artists: List<Artist>): List<ContentItem> = artists.map { ProtoArtistWrapper(it) }

fun ApiConverters.convertAlbums(albums: List<Album>): List<Album2> = albums.map { ProtoAlbumModel(it) }

fun ApiConverters.toPlaylists(playlists: List<Playlist>): List<MusicPlaylist> = playlists.map { MusicPlaylist(it) }
