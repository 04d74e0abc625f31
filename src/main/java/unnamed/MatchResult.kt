/*
 * Pairs a match position with a flag for whether the match had errors.
 */
package unnamed

data class MatchResult(val matchPos: Int, val withErrors: Boolean)
