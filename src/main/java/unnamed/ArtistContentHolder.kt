/*
 * A payload that can also hand out its content, which may be null.
 */
package unnamed

interface ArtistContentHolder : Payload {
    fun getContent(): Declarable?
}
