package unnamed

import android.content.Context
import com.fennenex.ouvirmusica.Backend.Models.Genre

/**
 * The genres the user opened from the genres screen, most recent first (at most MAX_SIZE slugs),
 * kept across starts.
 */
class GenreHistory private constructor(context: Context) {

    private val preferences = context.getSharedPreferences("sp_genre_history", Context.MODE_PRIVATE)

    val slugs: List<String>
        get() = preferences.getString(KEY_SLUGS, null)?.split(',')?.filter { it.isNotEmpty() } ?: emptyList()

    /** Moves genre to the front of the history; a genre without slug is not kept. */
    fun add(genre: Genre) {
        val slug = genre.getSlug() ?: return
        val updated = (listOf(slug) + slugs.filter { it != slug }).take(MAX_SIZE)
        preferences.edit().putString(KEY_SLUGS, updated.joinToString(",")).apply()
    }

    companion object {
        private const val KEY_SLUGS = "sk_genre_slugs"
        private const val MAX_SIZE = 10
        private var instance: GenreHistory? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GenreHistory =
            instance ?: GenreHistory(context.applicationContext).also { instance = it }
    }
}
