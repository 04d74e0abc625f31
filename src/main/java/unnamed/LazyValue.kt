/*
 * Runs its initializer on the first read and caches the result, and serialization stores an
 * InitializedLazy holding the computed value.
 */
package unnamed

import java.io.Serializable

class LazyValue<T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = UninitializedValue

    override val value: T
        get() {
            if (_value === UninitializedValue) {
                _value = initializer!!()
                // Dropping the initializer releases what it captured, and the sentinel check keeps
                // it from running twice.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = InitializedLazy(value)
}
