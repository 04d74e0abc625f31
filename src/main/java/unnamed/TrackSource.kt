/*
 * A MediaNode that reports locality and exposes its parent node.
 */
package unnamed

interface TrackSource: MediaNode {
    val isLocal: Boolean
    val parent: MediaNode
}
