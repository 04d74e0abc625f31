/*
 * Lookups for extension fields that return null instead of failing: the single form checks
 * presence first, and the repeated form returns null once the index reaches the element count.
 */
package unnamed

fun  <M : ExtensionHost<M>, T> ExtensionHost<M>.getExtensionOrNull(extension: Extension<M, T>): T? {
    return if (hasExtension(extension)) getExtension(extension) else null
}

fun  <M : ExtensionHost<M>, T> ExtensionHost<M>.getExtensionOrNull(extension: Extension<M, List<T>>, index: Int): T? {
    return if (index < getRepeatedExtensionCount(extension)) getRepeatedExtension(extension, index) else null
}
