/*
 * Rotates through each slug's highlight list and returns the next highlight on every call. The
 * last index is kept in a shared map and is reset whenever the list's ids or their order change.
 */
package unnamed

import androidx.annotation.Size
import com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase.Highlight

object HighlightRotator {

    val stateBySlug = HashMap<String, RotationState>()

    class RotationState(slug: String?, highlightsIds: List<Int>) {
        val ids: List<Int> = highlightsIds
        var lastIndex: Int? = null
    }

    fun matchesHighlights(state: RotationState, highlights: List<Highlight>): Boolean {
        val savedIds = state.ids
        if (savedIds.size != highlights.size) {
            return false
        }
        return highlights.indices.all { highlights[it].id == savedIds[it] }
    }

    // Returns the highlight after the last one returned for this slug; starts over when the list changed.
    @Synchronized
    fun nextHighlight(slug: String?, @Size(min = 1) highlights: List<Highlight>): Highlight {
        // Null and empty slugs share one key, so they share one rotation.
        val key = if (slug.isNullOrEmpty()) "all_genres_custom_slug" else slug
        if (highlights.isEmpty()) {
            throw IllegalArgumentException("The highlights list of the genre with id $key is null")
        }

        var state = stateBySlug[key]
        // A list that does not match the saved one restarts the rotation at index 0.
        if (state == null || !matchesHighlights(state, highlights)) {
            state = RotationState(key, highlights.map { it.id })
            stateBySlug[key] = state
        }

        // Example: with 3 highlights, no lastIndex gives 0; after index 2, next is 3, which wraps
        // to 0.
        val next = (state.lastIndex ?: -1) + 1
        val index = if (next == highlights.size) 0 else next
        state.lastIndex = index
        return highlights[index]
    }
}
