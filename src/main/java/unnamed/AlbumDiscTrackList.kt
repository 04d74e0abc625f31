/*
 * Shows the songs of an AlbumDisc as a TrackList. Each AlbumSong is wrapped in a ProtoSongAdapter
 * when it is read, and size and emptiness come straight from songsCount.
 */
package unnamed

import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.AlbumDisc
import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.AlbumSong

/**
 * Read-only track list backed by the songs of a protobuf AlbumDisc
 * */
class AlbumDiscTrackList(private val albumDisc: AlbumDisc) : TrackList() {

        override fun getTrack(index: Int): BaseSong? {
                // Any index at or past songsCount gives null. For example, with 3 songs, index 3
                // returns null.
                if (index >= size) {
                        return null
                }

                val protoElement = (albumDisc.songsList[index]) as AlbumSong
                return ProtoSongAdapter(protoElement)
        }

        override val size: Int
                get() = albumDisc.songsCount

        override var tracks: ArrayList<BaseSong>
                get() {
                        // Builds a new list of new adapters on each read, so changes to the
                        // returned list never reach the disc.
                        return albumDisc.songsList.mapTo(ArrayList()) { ProtoSongAdapter(it) }
                }
                set(value) {
                        throw RuntimeException("Cannot modify this proto field")
                }

        override val isEmpty: Boolean
                get() = albumDisc.songsCount == 0
}
