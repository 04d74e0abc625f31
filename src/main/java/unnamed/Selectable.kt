/*
 * A supplier of a T value that also reports whether it is selected.
 */
package unnamed

interface Selectable<T> : () -> T {
    fun isSelected(): Boolean
}
