/*
 * A type projection that also exposes its arguments by integer index.
 */
package unnamed

interface TypeArgumentProvider<T> : TypeProjection<T> {
    fun getArgument(index: Int): TypeProjection<T>
}
