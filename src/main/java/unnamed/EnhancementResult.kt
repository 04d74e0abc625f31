/*
 * Bundles a result of any type with an optional, nullable jk7 value.
 */
package unnamed

data class EnhancementResult<T>(val result: T,
                                val enhancementAnnotations: jk7?)
