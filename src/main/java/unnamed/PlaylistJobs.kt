package unnamed

/*
 * The playlist jobs of an artist's songs (key: the artist's dns) and of a playlist (key: its id)
 * that PlayerFacade.loadJob dispatches. As the other jobs (ApiEndpoint, AlbumLinks, SelectableItem,
 * GenreItem), each is a ListItemState whose three flags are the playlist's editable, allowVideo and
 * autoPlay, and whose checked flag says that the playlist was fetched.
 */

class KeyPlaylistJob(val key: String, val startIndex: Int, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean) :
    ListItemState(editable, allowVideo, autoPlay)

class IndexedPlaylistJob(val key: String, val startIndex: Int, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean) :
    ListItemState(editable, allowVideo, autoPlay)
