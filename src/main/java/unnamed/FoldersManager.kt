package unnamed

/**
 * Builds the device's folder tree from the songs' paths: the root is named home, and a song whose
 * path is empty goes in a folder named unknown.
 */
class FoldersManager {

    fun buildTree(songs: List<SongPathObject>, home: String, unknown: String): SongTree<SongPathObject> {
        val tree = SongTree<SongPathObject>(home)
        for (song in songs) {
            if (song.sourcePath.isBlank()) {
                val folder = tree.root.folders.find { it.name == unknown }
                        ?: SongTree.SongTreeNode<SongPathObject>(unknown, tree.root).also { tree.root.folders.add(it) }
                folder.songs.add(song)
            } else {
                tree.add(song)
            }
        }
        return tree
    }
}
