/*
 * Holds an optional receiver map and optional per-parameter maps, both empty by default.
 */
package unnamed

class CallSignature(val receiver: IndexedItemMap? = null, val parametersInfo: List<IndexedItemMap?> = emptyList())
