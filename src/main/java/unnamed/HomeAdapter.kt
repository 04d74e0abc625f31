/*
 * Builds the home screen list by combining ten section adapters into one CompositeAdapter:
 * highlights, three ad banners, top songs, top artists, playlists, moments, recommended songs and
 * recommended artists. The constructor sets each section's limits, shuffle, header and footer. It
 * then routes every section's click callbacks to a single HomeListener and passes the sections to
 * setAdapters in a fixed order. bind copies the sections present in a Home response into the
 * matching adapters and switches the banners from AppConfig, while clear empties every section and
 * hides the banners. The listener can be set or replaced at any time, because each callback reads
 * it only when a click arrives.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.Backend.API.Objs.Moment
import com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase.Highlight
import com.fennenex.ouvirmusica.Backend.API.Protobuf.home.Home
import com.fennenex.ouvirmusica.Backend.Models.Genre
import com.fennenex.ouvirmusica.R

/**
 * The Activity supplies the header and footer strings and the spacing dimension. Together with the
 * Glide RequestManager, it is passed to every content section's adapter; the banner adapters take
 * neither.
 */
class HomeAdapter(
    activity: Activity,
    glide: RequestManager
) : CompositeAdapter() {
    // Interface de comunicação entre o adapter e a activity.
    interface HomeListener {
        fun onSeeMorePlaylistsClick()

        /**
         * index is the position value that the playlist section's own listener reports for the
         * tapped item, passed through unchanged.
         */
        fun onPlaylistOptionsClick(playlist: MusicPlaylist, index: Int)

        fun onPlaylistClick(playlist: MusicPlaylist, index: Int)

        fun onSeeMoreTopSongsClick()

        fun onTopSongClick(song: SongLyricsItem, index: Int)

        fun onTopSongOptionsClick(song: SongLyricsItem, index: Int)

        /**
         * Receives the tapped View from the top songs section's onItemAction along with the song.
         */
        fun onTopSongOverflowClick(song: SongLyricsItem, overflowView: View)

        fun onSeeMoreTopArtistsClick()

        fun onTopArtistClick(artist: ContentItem, index: Int)

        fun onTopArtistOptionsClick(artist: ContentItem, index: Int)

        fun onTopArtistOverflowClick(artist: ContentItem, overflowView: View)

        /** The recommended songs have no expander button. */
        fun onSeeMoreRecommendedSongsClick() {}

        /**
         * Unlike the top sections, recommended songs and artists carry no index, because their
         * section listeners report only the item.
         */
        fun onRecommendedSongClick(song: SongLyricsItem)

        fun onRecommendedSongOptionsClick(song: SongLyricsItem)

        /** The recommended artists have no expander button. */
        fun onSeeMoreRecommendedArtistsClick() {}

        fun onRecommendedArtistClick(artist: ContentItem)

        fun onRecommendedArtistOptionsClick(artist: ContentItem)

        fun onSeeMoreMomentsClick()

        /**
         * All three arguments are forwarded unchanged from the moments section, which bind gave
         * its filtered list and genre.
         */
        fun onMomentClick(moment: Moment, moments: ArrayList<Moment>, genre: Genre?)

        /**
         * source tells which of the three remove-ads banners was tapped: top, middle or bottom.
         */
        fun onPremiumBannerClick(source: AnalyticsTracker.BannerLocation)

        fun onHighlightAlbumClick(highlight: Highlight)

        fun onHighlightAlbumOptionsClick(highlight: Highlight)

        fun onHighlightSongClick(highlight: Highlight)

        fun onHighlightSongOptionsClick(highlight: Highlight)

        fun onHighlightRadioClick(highlight: Highlight)

        fun onHighlightArtistPlayClick(highlight: Highlight)

        fun onHighlightArtistOptionsClick(highlight: Highlight)

        fun onHighlightPlaylistClick(highlight: Highlight)

        fun onHighlightPlaylistOptionsClick(highlight: Highlight)

        fun onHighlightUrlClick(highlight: Highlight)

        /** Long presses on other highlights do nothing unless the listener says so. */
        fun onHighlightUrlOptionsClick(highlight: Highlight) {}

        /**
         * These four hooks have empty defaults, so an implementer overrides them only when needed.
         */
        fun onHighlightBound(highlight: Highlight) {}

        fun onHighlightImpression(highlight: Highlight) {}

        fun onHeaderShown() {}

        fun onFooterShown() {}
    }

    /**
     * The sections are created once as public vals; bind and clear replace their contents but
     * never the adapters themselves.
     */
    val highlightsAdapter = HighlightAdapter(activity, glide)
    val playlistsAdapter = PlaylistSectionAdapter(activity, glide)
    val topSongsAdapter = TopSongsAdapter(activity, glide)
    val topArtistsAdapter = TopArtistsAdapter(activity, glide, TopArtistsAdapter.DisplayType.DETAILED)
    val recommendedSongsAdapter = SongGridAdapter(activity, glide)
    val recommendedArtistsAdapter = RecommendedArtistsAdapter(activity, glide)

    /**
     * Declared without an initializer and assigned in init before setupListeners runs.
     * setupListeners sets momentsAdapter.listener, so reordering those steps would touch the field
     * before it holds an adapter.
     */
    val momentsAdapter: MomentCardsAdapter

    /**
     * Each banner section gets its own configuration object, and setupListeners tags each one with
     * a different BannerLocation.
     */
    val topBannerAdapter = BannerAdapter(LifecycleManager.instance)
    val middleBannerAdapter = BannerAdapter(CacheManager.instance)
    val bottomBannerAdapter = BannerAdapter(HomeBottomAdConfig.instance)

    /**
     * Every forwarding callback reads this when a tap arrives; while it is null, taps are dropped.
     */
    var listener: HomeListener? = null
    /**
     * Holds the genre from the latest bind call and stays null until bind runs.
     */
    var genre: Genre? = null

    init {
        notifyEnabled = false

        // Espaçamento para ser usado com os demais adapters aninhados.
        val resources = activity.resources
        // A single pixel size is used as the footer or spacing height of every section configured
        // below, so the gaps between sections match.
        val spacing = resources.getDimensionPixelSize(R.dimen.home_margin_between_adapters)

        // Template playlists.
        playlistsAdapter.apply {
            // The limit of four pairs with bind, which fills this section only when the first
            // playlist group has four or more playlists.
            maxItems = 4
            shuffle = true
            setHeader(true, activity.getString(R.string.home_playlists_title))
            setFooter(true, activity.getString(R.string.home_playlists_expander_text))
            footerHeight = spacing
        }

        // Músicas mais tocadas.
        topSongsAdapter.apply {
            setHeader(true, activity.getString(R.string.home_most_popular_songs_title))
            setFooter(true, activity.getString(R.string.view_all_songs))
            setButtonColors(null, R.dimen.default_margin, null, null)
            spacingHeight = spacing
        }

        // Artistas mais populares.
        topArtistsAdapter.apply {
            setHeader(true, activity.getString(R.string.home_most_popular_artists_title))
            setFooter(true, activity.getString(R.string.view_all_artists))
            setButtonColors(null, R.dimen.default_margin, null, null)
            spacingHeight = spacing
        }

        // Músicas recomendadas.
        recommendedSongsAdapter.apply {
            // Same limit of four and the same shuffle as the playlists section, set through setter
            // methods. setFooter(false, null) leaves the section without an expander, which
            // matches the empty default of onSeeMoreRecommendedSongsClick.
            setMaxSongs(4)
            setShuffle(true)
            setHeader(true, activity.getString(R.string.home_recommended_songs_title))
            setFooter(false, null)
            setFooterHeight(spacing)
        }

        // Artistas recomendados.
        recommendedArtistsAdapter.apply {
            maxItems = 4
            shuffle = true
            setHeader(true, activity.getString(R.string.home_recommended_artists_title))
            setFooter(false, null)
            footerHeight = spacing
        }

        // Cards de momentos.
        momentsAdapter = MomentCardsAdapter(activity, glide)
        momentsAdapter.apply {
            setMaxItems(4)
            setShuffle(true)
            setHeader(true, activity.getString(R.string.home_moments_title))
            setFooter(true, activity.getString(R.string.home_moments_expander_text))
            setFooterHeight(spacing)
        }

        // Define os listeners dos adapters.
        setupListeners()

        // Define a ordem do conteúdo.
        val adapterList = ArrayList<RecyclerView.Adapter<out RecyclerView.ViewHolder>>()
        adapterList += highlightsAdapter
        adapterList += topBannerAdapter
        adapterList += topSongsAdapter
        adapterList += topArtistsAdapter
        adapterList += middleBannerAdapter
        adapterList += playlistsAdapter
        adapterList += momentsAdapter
        adapterList += recommendedSongsAdapter
        adapterList += recommendedArtistsAdapter
        adapterList += bottomBannerAdapter
        // The sections are passed in this order, which places the three banners right after the
        // highlights, after the top artists and at the end.
        setAdapters(adapterList)
    }

    /**
     * Limpa o conteúdo de todos os adapters.
     */
    fun clear() {
        // Each section gets a new empty list. The moments section is called here without a genre,
        // unlike in bind.
        highlightsAdapter.updateHighlights(ArrayList())
        playlistsAdapter.setPlaylists(ArrayList())
        topSongsAdapter.setItems(ArrayList())
        topArtistsAdapter.setItems(ArrayList())
        recommendedSongsAdapter.setSongs(ArrayList())
        recommendedArtistsAdapter.setArtists(ArrayList())
        momentsAdapter.setMoments(ArrayList())

        // Hiding the banners here means a cleared screen shows no ads until bind switches them
        // back on from AppConfig.
        updateBanners()
    }

    /**
     * Esconde todos os banners.
     */
    fun updateBanners() {
        // Switches all three banners off unconditionally; within this class only bind can switch
        // them on.
        topBannerAdapter.setShowBanner(false);
        middleBannerAdapter.setShowBanner(false);
        bottomBannerAdapter.setShowBanner(false);
    }

    /**
     * Define o conteúdo dos adapters de acordo com a configuração presente no Home.
     */
    fun bind(home: Home, genre: Genre) {
        // Stored before the sections are filled. A section whose count is zero is skipped and
        // keeps what it held before; only clear empties it.
        this.genre = genre

        // Defini o conteúdo dos adapters.
        if (home.highlightsCount > 0) {
            val preferredGenre = genre.slug
            val highlights = home.highlightsList
            // Only the single highlight that HighlightRotator picks for the genre's slug is shown,
            // wrapped in a one-item list. For example, five highlights in Home still give one item
            // in the highlights section.
            val rotatedHighlights = HighlightRotator.nextHighlight(preferredGenre, highlights)
            highlightsAdapter.updateHighlights(arrayListOf(rotatedHighlights))
        }
        if (home.playlistGroupsCount > 0) {
            // Only the first playlist group is read. If it has three playlists, the section is
            // left as it was; with four or more, all of them are converted and handed over.
            val group = home.playlistGroupsList[0]
            if (group.playlistsCount >= 4) {
                val group = home.playlistGroupsList[0]
                val playlists = group.playlistsList
                playlistsAdapter.setPlaylists(ApiConverters.toPlaylists(playlists))
            }
        }
        if (home.topSongsCount > 0) {
            val topSongs = home.topSongsList
            topSongsAdapter.setItems(ApiConverters.toSongItems(topSongs))
        }
        if (home.topArtistsCount > 0) {
            val topArtists = home.topArtistsList
            topArtistsAdapter.setItems(ApiConverters.toArtistItems(topArtists))
        }
        if (home.recommendedSongsCount > 0) {
            val recommendedSongs = home.recommendedSongsList
            recommendedSongsAdapter.setSongs(ApiConverters.toSongItems(recommendedSongs))
        }
        if (home.recommendedArtistsCount > 0) {
            val recommendedArtists = home.recommendedArtistsList
            recommendedArtistsAdapter.setArtists(ApiConverters.toArtistItems(recommendedArtists))
        }
        if (home.momentsCount > 0) {
            val moments = home.momentsList
            // The converted moments are filtered by Moment.getNonOccasionalEventMoments before
            // they reach the section, and the genre is passed along with them.
            val eventMoments = Moment.getNonOccasionalEventMoments(ApiConverters.toMoments(moments))
            momentsAdapter.setMoments(eventMoments, genre)
        }

        // Read once per bind and applied to all three banners, so the banners are either all shown
        // or all hidden.
        val showBanner = AppConfig.shouldShowAds()
        topBannerAdapter.setShowBanner(showBanner)
        middleBannerAdapter.setShowBanner(showBanner)
        bottomBannerAdapter.setShowBanner(showBanner)
    }

    /**
     * Cria os listener dos adapters e os repassa para a estrutura orientada a adapters da home.
     */
    fun setupListeners() {
        // Listener da lista de destaques.
        highlightsAdapter.setListener(object : HighlightAdapter.OnHighlightActionListener {
            // Each highlight callback forwards the Highlight unchanged to one HomeListener method.
            // These pairings are the only link between highlight gestures and the listener's
            // names; for example, onTopPlaylistClick reaches onHighlightArtistPlayClick.
            override fun onSongClick(content: Highlight) {
                listener?.onHighlightSongClick(content)
            }

            override fun onSongLongClick(content: Highlight) {
                listener?.onHighlightSongOptionsClick(content)
            }

            override fun onAlbumClick(content: Highlight) {
                listener?.onHighlightAlbumClick(content)
            }

            override fun onRadioClick(content: Highlight) {
                listener?.onHighlightAlbumOptionsClick(content)
            }

            override fun onRadioLongClick(content: Highlight) {
                listener?.onHighlightArtistOptionsClick(content)
            }

            override fun onRadioClickTop(content: Highlight) {
                listener?.onHighlightRadioClick(content)
            }

            override fun onPlaylistClick(content: Highlight) {
                listener?.onHighlightPlaylistClick(content)
            }

            override fun onPlaylistLongClick(content: Highlight) {
                listener?.onHighlightPlaylistOptionsClick(content)
            }

            override fun onTopPlaylistClick(content: Highlight) {
                listener?.onHighlightArtistPlayClick(content)
            }

            override fun onTopPlaylistLongClick(content: Highlight) {
                listener?.onHighlightArtistOptionsClick(content)
            }

            override fun onOtherClick(content: Highlight) {
                listener?.onHighlightUrlClick(content)
            }

            override fun onOtherLongClick(content: Highlight) {
                listener?.onHighlightUrlOptionsClick(content)
            }
        })

        // Listener da lista de playlists.
        playlistsAdapter.setListener(object : PlaylistSectionAdapter.PlaylistListener {
            // Forwards taps on the playlists expander; the playlist and position in the two item
            // callbacks pass through untouched.
            override fun onExpanderClick() {
                listener?.onSeeMorePlaylistsClick()
            }

            override fun onItemLongClick(playlist: MusicPlaylist, position: Int) {
                listener?.onPlaylistOptionsClick(playlist, position)
            }

            override fun onItemClick(playlist: MusicPlaylist, position: Int) {
                listener?.onPlaylistClick(playlist, position)
            }
        })

        // Listener da lista de músicas mais tocadas.
        topSongsAdapter.itemListener = object : ExpandableListAdapter.ItemListener<SongLyricsItem> {
            // Top songs and top artists share ExpandableListAdapter.ItemListener, which is
            // assigned as a property rather than through setListener.
            override fun onExpanderClick() {
                listener?.onSeeMoreTopSongsClick()
            }

            override fun onItemClick(item: SongLyricsItem, position: Int) {
                listener?.onTopSongClick(item, position)
            }

            override fun onItemLongClick(item: SongLyricsItem, position: Int) {
                listener?.onTopSongOptionsClick(item, position)
            }

            // onItemAction delivers the view first, but HomeListener takes the item first, so the
            // arguments are swapped here.
            override fun onItemAction(view: View, item: SongLyricsItem) {
                listener?.onTopSongOverflowClick(item, view)
            }
        }

        // Listener da lista dos artistas mais tocados.
        topArtistsAdapter.itemListener = object : ExpandableListAdapter.ItemListener<ContentItem> {
            override fun onExpanderClick() {
                listener?.onSeeMoreTopArtistsClick()
            }

            override fun onItemClick(item: ContentItem, position: Int) {
                listener?.onTopArtistClick(item, position)
            }

            override fun onItemLongClick(item: ContentItem, position: Int) {
                listener?.onTopArtistOptionsClick(item, position)
            }

            override fun onItemAction(view: View, item: ContentItem) {
                listener?.onTopArtistOverflowClick(item, view)
            }
        }

        // Listener da lista de músicas recomendadas.
        recommendedSongsAdapter.setListener(object : SongGridAdapter.SongClickListener {
            // Wired even though this section has no footer; the call ends in the listener's empty
            // default unless the listener overrides it.
            override fun onShowMoreClicked() {
                listener?.onSeeMoreRecommendedSongsClick()
            }

            override fun onSongClicked(song: SongLyricsItem) {
                listener?.onRecommendedSongClick(song)
            }

            override fun onSongLongClicked(song: SongLyricsItem) {
                listener?.onRecommendedSongOptionsClick(song)
            }
        })

        // Listener da lista de artistas recomendados.
        recommendedArtistsAdapter.setListener(object : RecommendedArtistsAdapter.ArtistListener {
            // As with the song grid, the recommended artists have no footer, and this reaches an
            // empty default unless the listener overrides it.
            override fun onExpanderClick() {
                listener?.onSeeMoreRecommendedArtistsClick()
            }

            override fun onItemClick(artist: ContentItem) {
                listener?.onRecommendedArtistClick(artist)
            }

            override fun onItemLongClick(artist: ContentItem) {
                listener?.onRecommendedArtistOptionsClick(artist)
            }
        })

        // Listener da lista de cards de momentos.
        momentsAdapter.listener = object : MomentCardsAdapter.MomentClickListener {
            // The moments footer acts as the expander, so a tap on it becomes
            // onSeeMoreMomentsClick.
            override fun onFooterClicked() {
                listener?.onSeeMoreMomentsClick()
            }

            override fun onMomentClicked(
                moment: Moment,
                eventMoments: ArrayList<Moment>,
                genre: Genre?
            ) {
                listener?.onMomentClick(moment, eventMoments, genre)
            }
        }

        // Banners de remoção de anúncio.
        topBannerAdapter.listener = object : BannerAdapter.RemoveAdsClickListener {
            // The three banner listeners differ only in the BannerLocation they report, which lets
            // one HomeListener method tell the banners apart.
            override fun onRemoveAdsClick() {
                listener?.onPremiumBannerClick(AnalyticsTracker.BannerLocation.HOME_TOP_BANNER)
            }
        }
        middleBannerAdapter.listener = object : BannerAdapter.RemoveAdsClickListener {
            override fun onRemoveAdsClick() {
                listener?.onPremiumBannerClick(AnalyticsTracker.BannerLocation.HOME_MIDDLE_BANNER)
            }
        }
        bottomBannerAdapter.listener = object : BannerAdapter.RemoveAdsClickListener {
            override fun onRemoveAdsClick() {
                listener?.onPremiumBannerClick(AnalyticsTracker.BannerLocation.HOME_BOTTOM_BANNER)
            }
        }
    }
}
