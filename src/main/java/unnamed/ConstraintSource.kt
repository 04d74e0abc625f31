/*
 * Enumerates three constraint source kinds, with ordinals fixed by declaration order.
 */
package unnamed

enum class ConstraintSource {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
