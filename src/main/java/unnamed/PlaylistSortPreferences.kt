package unnamed

import android.content.Context

/**
 * The order of the user's playlists in the PLAYLISTS tab, kept across starts; recently created
 * until the user picks another.
 */
class PlaylistSortPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("sp_playlist_sorting", Context.MODE_PRIVATE)

    var sortOrder: SortOrder
        get() = SortOrder.fromId(preferences.getInt(KEY_SORT_ORDER, SortOrder.RECENTLY_CREATED.id))
        set(value) = preferences.edit().putInt(KEY_SORT_ORDER, value.id).apply()

    private companion object {
        const val KEY_SORT_ORDER = "sk_sort_order"
    }
}
