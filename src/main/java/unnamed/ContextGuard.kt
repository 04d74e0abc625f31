/*
 * Offers a static requireContext that takes a Context and returns at once.
 */
package unnamed

import android.content.Context

object ContextGuard {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun requireContext(context: Context) { }
}
