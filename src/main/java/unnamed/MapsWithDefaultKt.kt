package unnamed

import java.util.NoSuchElementException

/**
 * Returns the value for the specified [key]; maps of type [ta7] resolve it themselves.
 *
 * @throws NoSuchElementException when the map doesn't contain a value for the specified key.
 */
public fun <K, V> Map<K, V>.getOrImplicitDefault(key: K): V {
    // For ta7 maps, the result comes from j without the missing-key check.
    if (this is ta7<K, V>)
        return this.j(key)
    val value = get(key)
    // containsKey tells a key mapped to null apart from a missing key. The null value is returned
    // when the key exists.
    if (value == null && !containsKey(key))
        throw NoSuchElementException("Key $key is missing in the map.")
    @Suppress("UNCHECKED_CAST")
    return value as V
}
