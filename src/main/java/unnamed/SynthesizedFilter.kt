/*
 * Enumerates three filter settings, from everything through only non-synthesized to none.
 */
package unnamed

enum class SynthesizedFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
