/*
 * Builds an ArtistContentHolder from a Declarable; implementations choose the concrete holder.
 */
package unnamed

interface ScreenFactory {
    fun create(declarable: Declarable): ArtistContentHolder
}
