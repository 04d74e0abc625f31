/*
 * Single-method contract: return key's value, using compute to supply it.
 */
package unnamed

interface GetOrPutMap<K, V> {
    fun getOrPut(key: K, compute: Function0<V>): V
}
