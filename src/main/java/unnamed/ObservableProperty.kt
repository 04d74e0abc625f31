/*
 * Delegate base holding one value. A write asks beforeChange first and is dropped when it returns
 * false. An accepted write stores the value, then calls afterChange with the old and new values.
 * By default both hooks accept the write and do nothing.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal abstract class ObservableProperty<T>(initialValue: T) : ReadWriteProperty<Any?, T> {
    private var value = initialValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = true

    open fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {}
}
