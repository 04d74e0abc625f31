/*
 * Lists three render modes, with no data or behaviour of their own.
 */
package unnamed

enum class RenderMode {
    RENDER_OVERRIDE,

    RENDER_OPEN,

    RENDER_OPEN_OVERRIDE
}
