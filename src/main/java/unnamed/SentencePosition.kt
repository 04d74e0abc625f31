/*
 * Three-valued marker for where within a sentence something falls.
 */
package unnamed

enum class SentencePosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT
}
