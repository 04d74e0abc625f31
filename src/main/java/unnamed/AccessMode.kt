/*
 * Names two access levels a caller can hold: read-only or mutable.
 */
package unnamed

enum class AccessMode {
    READ_ONLY,
    MUTABLE
}
