/*
 * Enumerates three render modes: PRETTY, DEBUG and NONE.
 */
package unnamed

enum class RenderMode2 {

    PRETTY,
    DEBUG,
    NONE,

}
