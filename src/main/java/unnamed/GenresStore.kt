package unnamed

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * The genre chips of the genre filter row (GenresFilterRecyclerView) between its fixed chips: the
 * genres picked as filters, kept across starts in the order they were saved.
 */
class GenresStore private constructor(context: Context) {

    private val preferences = context.getSharedPreferences("sp_genres_filter", Context.MODE_PRIVATE)

    /** The stored genres, as a new list each call. */
    val genres: ArrayList<FilterItem<*>>
        get() {
            val array = JSONArray(preferences.getString(KEY_GENRES, "[]"))
            return (0 until array.length()).mapTo(ArrayList()) {
                val item = array.getJSONObject(it)
                GenreFilter(item.optString("name"), item.optString("dns"))
            }
        }

    /** Whether the row's genres differ from the stored ones. */
    fun needsUpdate(filters: List<*>) = filters.filterIsInstance<GenreFilter>() != genres

    /** Stores the row's genres; the fixed chips (all genres, load more) are not genres. */
    fun saveGenres(filters: List<*>) {
        val array = JSONArray()
        filters.filterIsInstance<GenreFilter>().forEach { array.put(JSONObject().put("name", it.name).put("dns", it.dns)) }
        preferences.edit().putString(KEY_GENRES, array.toString()).apply()
    }

    companion object {
        private const val KEY_GENRES = "sk_genres"
        private var instance: GenresStore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GenresStore =
            instance ?: GenresStore(context.applicationContext).also { instance = it }
    }
}
