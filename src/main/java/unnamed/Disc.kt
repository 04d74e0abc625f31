package unnamed

/**
 * One disc of an album: its tracks in order.
 */
abstract class Disc {
    open var tracks: ArrayList<BaseSong> = ArrayList()

    open fun getTrack(index: Int): BaseSong? = tracks.getOrNull(index)

    open val size: Int
        get() = tracks.size

    open val isEmpty: Boolean
        get() = size == 0

    val songCount: Int
        get() = size

    /** Sum of the tracks' durations; a track without one counts 0. */
    val duration: Int
        get() = tracks.sumOf { it.duration ?: 0 }

    val totalSize: Long
        get() = duration.toLong()

    /** The lowest track number on the disc, 0 when no track has one. */
    val minValue: Long
        get() = tracks.mapNotNull { (it as? LocalSong)?.trackNumber }.minOrNull()?.toLong() ?: 0L

    /** True when every track is marked available. */
    fun isFlagged(): Boolean = tracks.all { it.isAvailable }
}

/** An album disc read from the server; the same as Disc. */
typealias TrackList = Disc

/** A disc of an album on the device, filled as its files are found. */
class LocalDisc : Disc() {
    fun addSong(song: LocalSong) {
        tracks.add(song)
    }
}
