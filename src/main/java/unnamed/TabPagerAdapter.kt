package unnamed

import android.content.res.Resources
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fennenex.ouvirmusica.R

/**
 * The three tabs of the most popular screen: songs, artists and albums, each filtered by the genre
 * dns (null for all genres). Every page gets the screen's arguments.
 */
class TabPagerAdapter(
    private var genreDns: String?,
    fm: FragmentManager,
    private val resources: Resources,
    private val arguments: Bundle?
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = arrayOfNulls<Fragment>(3)

    override fun getCount() = 3

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            0 -> MostPopularSongsFragment().also { it.sourceId = genreDns }
            1 -> PopularArtistsFragment().also { it.searchTerm = genreDns }
            else -> MostPopularAlbumsFragment().also { it.query = genreDns }
        }
        fragment.arguments = arguments?.let { Bundle(it) }
        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        pages[position] = fragment
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence = resources.getString(
        when (position) {
            0 -> R.string.most_popular_tab_songs
            1 -> R.string.most_popular_tab_artists
            else -> R.string.most_popular_tab_albums
        }
    )

    /** Clears the page at position unless it has loaded its list. */
    fun resetPage(position: Int) {
        when (val page = pages.getOrNull(position)?.takeIf { it.view != null }) {
            is MostPopularSongsFragment -> page.clearIfUnloaded()
            is PopularArtistsFragment -> page.clearArtistsIfNotFiltered()
            is MostPopularAlbumsFragment -> page.resetIfNotLoaded()
        }
    }

    /**
     * Filters the page at position by genreDns; it reloads when the genre changed, or always when
     * forced. Pages created later start with this genre.
     */
    fun setGenreFilter(genreDns: String?, position: Int, force: Boolean) {
        this.genreDns = genreDns
        when (val page = pages.getOrNull(position)?.takeIf { it.view != null }) {
            is MostPopularSongsFragment -> {
                if (force) page.resetContent()
                page.changeSource(genreDns)
            }
            is PopularArtistsFragment -> {
                if (force) page.clearArtists()
                page.search(genreDns)
            }
            is MostPopularAlbumsFragment -> {
                if (force) page.resetList()
                page.search(genreDns)
            }
        }
    }
}
