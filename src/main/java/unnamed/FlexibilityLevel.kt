/*
 * The three flexibility cases: flexible lower, flexible upper, or inflexible.
 */
package unnamed

enum class FlexibilityLevel {
    FLEXIBLE_LOWER,

    FLEXIBLE_UPPER,

    INFLEXIBLE
}
