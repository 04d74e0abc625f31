/*
 * Marks a classifier that exposes a collection of upper bound types.
 */
package unnamed

interface TypeBoundsOwner : Classifier {
    val upperBounds: Collection<BoundType>
}
