/*
 * Holds a value fixed at construction; its string form is that value's.
 */
package unnamed

import java.io.Serializable

internal class InitializedLazy<T>(override val value: T): x87<T>, Serializable {
    override fun toString(): String = value.toString()
}
