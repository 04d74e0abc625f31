/*
 * Gives song source providers a record alongside the SourceProvider contract.
 */
package unnamed

interface SongSourceProvider : SourceProvider {
    val record: Record
}
