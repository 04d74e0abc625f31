package unnamed

/**
 * Base for mutable lists whose subclasses provide [removeAt] and [size].
 */
abstract class AbstractSizedList<E>(): java.util.AbstractList<E>() {

    /**
     * Redeclared abstract so subclasses must support removal instead of inheriting a throwing
     * default.
     */
    abstract override fun removeAt(index: Int): E
    abstract override val size: Int
}
