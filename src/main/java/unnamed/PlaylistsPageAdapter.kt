/*
 * Builds the playlists page from three stacked sections, most played playlists, moment cards and
 * genres, combined through CompositeAdapter. The constructor sets each section's header and
 * spacing, routes each section's clicks to one outer listener, and then registers the sections.
 * updateData pushes new lists into all three sections and then calls notifyDataSetChanged once for
 * the whole page.
 */
package unnamed

import com.bumptech.glide.RequestManager

import android.content.Context
import com.fennenex.ouvirmusica.Backend.API.Objs.Moment
import com.fennenex.ouvirmusica.Backend.Models.Genre
import com.fennenex.ouvirmusica.R

class PlaylistsPageAdapter(context: Context, glide: RequestManager) : CompositeAdapter() {

    private val mostPlayedAdapter  : MostPlayedAdapter
    private val momentsAdapter     : MomentCardsAdapter
    private val genresAdapter      : TopsAndAllGenresAdapter
    /**
     * Set by the host, and while it is null every forwarded click is dropped because each
     * forwarder calls it through ?.
     */
    var listener: PlaylistsPageAdapter.Listener? = null

    init {
        // notifyEnabled is set false before the sections are built and configured, and updateData
        // later notifies once, explicitly, after all sections change.
        notifyEnabled = false
        mostPlayedAdapter = MostPlayedAdapter(context, glide)
        momentsAdapter = MomentCardsAdapter(context, glide)
        genresAdapter = TopsAndAllGenresAdapter(context, glide)


        with(mostPlayedAdapter) {
            setHeader(true, context.getString(R.string.playlists_most_played_section_title))
            // Footer height is a raw 8 here, while the other spacings come from dimension
            // resources in pixels.
            setFooterHeight(8)
            setFooter(true, context.getString(R.string.view_all_playlists))
            val margin = context.resources.getDimensionPixelSize(R.dimen.letras_playlists_page_adapter_most_played_playlists_bottom_space)
            setBottomSpace(margin)
        }

        with(momentsAdapter) {
            setHeader(true, context.getString(R.string.playlists_moments_section_title))
            setMaxItems(-1)
            val margin = context.resources.getDimensionPixelSize(R.dimen.letras_playlists_page_adapter_top_moments_bottom_space)
            setFooterHeight(margin)
        }

        with(genresAdapter) {
            setHeader(true, context.getString(R.string.playlists_genre_section_title))
            setMaxTopGenres(6)
        }

        // Each section's callbacks map one to one onto the page listener's methods, so the host
        // can tell from the method called which section a click came from.
        mostPlayedAdapter.setListener(object : MostPlayedAdapter.Listener {
            override fun onFooterClicked() {
                listener?.onMostPlayedFooterClicked()
            }

            override fun onPlaylistClicked(playlist: DbPlaylist, position: Int) {
                listener?.onMostPlayedPlaylistClicked(playlist, position)
            }

            override fun onPlaylistLongClicked(playlist: DbPlaylist, position: Int) {
                listener?.onMostPlayedPlaylistLongClicked(playlist, position)
            }
        })

        momentsAdapter.listener = object : MomentCardsAdapter.MomentClickListener {
            override fun onFooterClicked() {
                listener?.onMomentFooterClicked()
            }

            override fun onMomentClicked(moment: Moment, moments: ArrayList<Moment>, origin: Genre?) {
                listener?.onMomentClicked(moment, moments, origin)
            }
        }

        genresAdapter.setOnGenreClickListener(object : TopsAndAllGenresAdapter.OnGenreClickListener {
            override fun onTopGenreClicked(genre: Genre) {
                listener?.onTopGenreClicked(genre)
            }

            override fun onGenreClicked(genre: Genre) {
                // The genre adapter's plain onGenreClicked becomes onAllGenreClicked, which keeps
                // it apart from a top genre click.
                listener?.onAllGenreClicked(genre)
            }

        })

        // Sections are registered only after they are configured and wired, in the order most
        // played, moments, genres.
        setAdapters(arrayListOf(mostPlayedAdapter, momentsAdapter, genresAdapter))
    }

    fun updateData(context: Context, mostPlayedPlaylists: List<DbPlaylist>, moments: List<Moment>, topGenres: List<Genre>, allGenres: List<Genre>) {
        // Only the genres section needs the context, and all three sections are refreshed before
        // the single page-wide notification.
        genresAdapter.setGenres(context, topGenres, allGenres)
        momentsAdapter.setMoments(moments)
        mostPlayedAdapter.updateData(mostPlayedPlaylists);
        notifyDataSetChanged()
    }

    interface Listener {
        fun onMostPlayedFooterClicked()
        fun onMomentFooterClicked()
        fun onMostPlayedPlaylistClicked(playlist: DbPlaylist, position: Int)
        fun onMostPlayedPlaylistLongClicked(playlist: DbPlaylist, position: Int)
        fun onMomentClicked(moment: Moment, moments: ArrayList<Moment>, origin: Genre?)
        fun onTopGenreClicked(genre: Genre)
        fun onAllGenreClicked(genre: Genre)
    }
}
