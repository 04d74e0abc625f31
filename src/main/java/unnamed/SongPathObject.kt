package unnamed

/**
 * A song placed in the device's folder tree by its path.
 */
interface SongPathObject {
    val sourcePath: String
}
