package unnamed

/*
 * The playlist jobs that PlayerFacade.loadJob dispatches. Each is a ListItemState whose three flags
 * are the playlist's editable, allowVideo and autoPlay, and whose checked flag says the playlist
 * was fetched.
 */

class KeyPlaylistJob(val key: String, val startIndex: Int, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean) :
    ListItemState(editable, allowVideo, autoPlay)

class DualKeyPlaylistJob(val firstKey: String, val secondKey: String, val startIndex: Int, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean) :
    ListItemState(editable, allowVideo, autoPlay)

class PairedPlaylistJob(val key: String, val secondKey: String, val startIndex: Int, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean) :
    ListItemState(editable, allowVideo, autoPlay)

class IndexedPlaylistJob(val key: String, val startIndex: Int, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean) :
    ListItemState(editable, allowVideo, autoPlay)

/** A job whose own song starts before its playlist is fetched. */
abstract class SongPlaylistJob(val key: String, val song: BaseSong?, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean) :
    ListItemState(editable, allowVideo, autoPlay) {
    var isSongStarted = false
    var isCancelled = false
}

class SongFirstPlaylistJob(key: String, song: BaseSong?, val songOrigin: String?, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean) :
    SongPlaylistJob(key, song, editable, allowVideo, autoPlay)

class SongInsertPlaylistJob(key: String, song: BaseSong?, val startIndex: Int, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean) :
    SongPlaylistJob(key, song, editable, allowVideo, autoPlay)
