/*
 * Wraps a value so that wrappers compare, hash and print by that value alone.
 */
package unnamed

abstract class ValueWrapper<T>(open val value: T) {
    abstract fun resolve(md: ModuleDescriptor): ItemType

    /**
     * The subclass is not checked, so wrappers of different subclasses holding equal values are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is ValueWrapper<*> && value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "$value"
    }
}
