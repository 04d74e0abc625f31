/*
 * Wraps a map from integer keys to Qualifier values.
 */
package unnamed

internal class IndexedItemMap(val entries: Map<Int, Qualifier>)
