/*
 * Lists three bound kinds: inflexible, flexible at the upper bound, or flexible at the lower
 * bound.
 */
package unnamed

internal enum class BoundFlexibility {
    INFLEXIBLE,

    FLEXIBLE_UPPER_BOUND,

    FLEXIBLE_LOWER_BOUND
}
