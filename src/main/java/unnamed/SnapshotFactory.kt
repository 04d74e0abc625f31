/*
 * Acts as a function that wraps the held source in a Snapshot each call.
 */
package unnamed

class SnapshotFactory(private val source: SnapshotSource) : () -> SnapshotSource.Snapshot {
        override fun invoke(): SnapshotSource.Snapshot = SnapshotSource.Snapshot(this.source)
    }
