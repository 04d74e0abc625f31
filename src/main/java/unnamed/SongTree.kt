package unnamed

/**
 * The device's songs as a folder tree, built from each song's path. The root carries the given
 * name; a song sits in the folder its path names, folders are created as paths need them.
 */
class SongTree<T : SongPathObject>(rootName: String) {

    val root = SongTreeNode<T>(rootName, null)

    /** Puts the song under the folders of its path, "/music/rock/a.mp3" in music, then rock. */
    fun add(song: T) {
        var node = root
        val segments = song.sourcePath.split('/').filter { it.isNotEmpty() }
        for (folderName in segments.dropLast(1)) {
            node = node.folders.find { it.name == folderName }
                    ?: SongTreeNode(folderName, node).also { node.folders.add(it) }
        }
        node.songs.add(song)
    }

    class SongTreeNode<T>(val name: String, val parent: SongTreeNode<T>?) {
        val folders = ArrayList<SongTreeNode<T>>()
        val songs = ArrayList<T>()
    }
}
