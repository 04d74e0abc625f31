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
 * Joins the section adapters into one list, in the order fixed in init. Clicks from each section
 * go to `listener`. While `listener` is null, those clicks are dropped.
 */
class HomeAdapter(
    activity: Activity,
    glide: RequestManager
) : CompositeAdapter() {
    // Interface de comunicação entre o adapter e a activity.
    interface HomeListener {
        fun onPlaylistsExpanderClick()

        fun onPlaylistItemLongClick(
            playlist: MusicPlaylist,
            position: Int
        )

        fun onPlaylistItemClick(
            playlist: MusicPlaylist,
            position: Int
        )

        fun onTopSongsExpanderClick()

        fun onTopSongClick(
            song: SongLyricsItem,
            position: Int
        )

        fun onTopSongLongClick(
            song: SongLyricsItem,
            position: Int
        )

        fun onTopSongAction(
            song: SongLyricsItem,
            view: View
        )

        fun onTopArtistsExpanderClick()

        fun onTopArtistClick(
            artist: ContentItem,
            position: Int
        )

        fun onTopArtistLongClick(
            artist: ContentItem,
            position: Int
        )

        fun onTopArtistAction(
            artist: ContentItem,
            view: View
        )

        fun onRecommendedSongsExpanderClick()

        fun onRecommendedSongClicked(
            songItem: SongLyricsItem
        )

        fun onRecommendedSongLongClicked(
            songItem: SongLyricsItem
        )

        fun onRecommendedArtistsExpanderClick()

        fun onRecommendedArtistClicked(
            artist: ContentItem
        )

        fun onRecommendedArtistLongClicked(
            artist: ContentItem
        )

        fun onMomentsExpanderClick()

        fun onMomentClicked(
            moment: Moment,
            eventMoments: ArrayList<Moment>,
            genre: Genre?
        )

        fun onBannerClick(
            location: AnalyticsTracker.BannerLocation
        )

        fun onAlbumClick(highlight: Highlight)

        fun onSongClick(highlight: Highlight)

        fun onSongLongClick(highlight: Highlight)

        fun onRadioClick(highlight: Highlight)

        fun onRadioLongClick(highlight: Highlight)

        fun onRadioClickTop(highlight: Highlight)

        fun onPlaylistClick(highlight: Highlight)

        fun onPlaylistLongClick(highlight: Highlight)

        fun onTopPlaylistClick(highlight: Highlight)

        fun onTopPlaylistLongClick(highlight: Highlight)

        fun onOtherClick(highlight: Highlight)

        fun onOtherLongClick(highlight: Highlight)
    }

    /**
     * These adapters are created once and reused. bind and clear only replace their contents, so
     * references to them stay valid.
     */
    val highlightsAdapter = HighlightAdapter(activity, glide)
    val playlistsAdapter = PlaylistAdapter(activity, glide)
    val topSongsAdapter = TopSongsAdapter(activity, glide)
    val topArtistsAdapter = TopArtistsAdapter(activity, glide, TopArtistsAdapter.DisplayType.DETAILED)
    val recommendedSongsAdapter = SongGridAdapter(activity, glide)
    val recommendedArtistsAdapter = RecommendedArtistsAdapter(activity, glide)

    /**
     * Declared without a value and assigned in init. The assignment must come before
     * setupListeners, which uses it.
     */
    val momentsAdapter: MomentCardsAdapter

    /**
     * Each of the three banner slots gets its own instance. Visibility is set per slot in bind and
     * in updateBanners.
     */
    val topBannerAdapter = BannerAdapter(LifecycleManager.instance)
    val middleBannerAdapter = BannerAdapter(CacheManager.instance)
    val bottomBannerAdapter = BannerAdapter(HomeBottomAdConfig.instance)

    var listener: HomeListener? = null
    var genre: Genre? = null

    init {
        // Called before any child adapter is configured or added.
        notifyEnabled = false

        // Espaçamento para ser usado com os demais adapters aninhados.
        val resources = activity.resources
        // One shared gap, used as the footer or spacing height of every section, so all sections
        // sit the same distance apart.
        val spacing = resources.getDimensionPixelSize(R.dimen.home_margin_between_adapters)

        // Template playlists.
        playlistsAdapter.apply {
            // The cap of 4 matches bind, which only fills this section when the first group has at
            // least 4 playlists.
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
            setMaxSongs(4)
            setShuffle(true)
            setHeader(true, activity.getString(R.string.home_recommended_songs_title))
            // There is no footer here, but footerHeight is still set, so the gap below the section
            // remains.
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
        // This list sets the display order. The highlights come first, the top and middle banners
        // sit between sections, and the bottom banner comes last. Moving a line moves that section
        // on screen.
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
        setAdapters(adapterList)
    }

    /**
     * Limpa o conteúdo de todos os adapters.
     */
    fun clear() {
        // Every section gets an empty list, and updateBanners hides all banners. `genre` keeps its
        // last value.
        highlightsAdapter.updateHighlights(ArrayList())
        playlistsAdapter.setPlaylists(ArrayList())
        topSongsAdapter.setItems(ArrayList())
        topArtistsAdapter.setItems(ArrayList())
        recommendedSongsAdapter.setSongs(ArrayList())
        recommendedArtistsAdapter.setArtists(ArrayList())
        momentsAdapter.setMoments(ArrayList())

        updateBanners()
    }

    /**
     * Esconde todos os banners.
     */
    fun updateBanners() {
        topBannerAdapter.setShowBanner(false);
        middleBannerAdapter.setShowBanner(false);
        bottomBannerAdapter.setShowBanner(false);
    }

    /**
     * Define o conteúdo dos adapters de acordo com a configuração presente no Home.
     */
    fun bind(home: Home, genre: Genre) {
        // Stored before the highlights are rotated, and later passed to the moments.
        this.genre = genre

        // Defini o conteúdo dos adapters.
        if (home.highlightsCount > 0) {
            val preferredGenre = genre.slug
            val highlights = home.highlightsList
            // The genre slug is the preferred genre for the rotation. The rotated result is copied
            // into a new ArrayList before it is handed to the adapter.
            val rotatedHighlights = HighlightRotator.nextHighlight(preferredGenre, highlights)
            highlightsAdapter.updateHighlights(ArrayList(rotatedHighlights))
        }
        if (home.playlistGroupsCount > 0) {
            // Only the first playlist group is used. With fewer than 4 playlists in it, the
            // section is left as it was.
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
            // Only the non-occasional event moments are shown, and they are shown together with
            // the current genre.
            val eventMoments = Moment.getNonOccasionalEventMoments(ApiConverters.toMoments(moments))
            momentsAdapter.setMoments(eventMoments, genre)
        }

        // Ad visibility is read again on every bind and applied to all three slots at once.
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
            override fun onSongClick(content: Highlight) {
                listener?.onSongClick(content)
            }

            override fun onSongLongClick(content: Highlight) {
                listener?.onSongLongClick(content)
            }

            override fun onAlbumClick(content: Highlight) {
                listener?.onAlbumClick(content)
            }

            override fun onRadioClick(content: Highlight) {
                listener?.onRadioClick(content)
            }

            override fun onRadioLongClick(content: Highlight) {
                listener?.onRadioLongClick(content)
            }

            override fun onRadioClickTop(content: Highlight) {
                listener?.onRadioClickTop(content)
            }

            override fun onPlaylistClick(content: Highlight) {
                listener?.onPlaylistClick(content)
            }

            override fun onPlaylistLongClick(content: Highlight) {
                listener?.onPlaylistLongClick(content)
            }

            override fun onTopPlaylistClick(content: Highlight) {
                listener?.onTopPlaylistClick(content)
            }

            override fun onTopPlaylistLongClick(content: Highlight) {
                listener?.onTopPlaylistLongClick(content)
            }

            override fun onOtherClick(content: Highlight) {
                listener?.onOtherClick(content)
            }

            override fun onOtherLongClick(content: Highlight) {
                listener?.onOtherLongClick(content)
            }
        })

        // Listener da lista de playlists.
        playlistsAdapter.setListener(object : PlaylistAdapter.PlaylistListener {
            override fun onExpanderClick() {
                listener?.onPlaylistsExpanderClick()
            }

            override fun onItemLongClick(playlist: MusicPlaylist, position: Int) {
                listener?.onPlaylistItemLongClick(playlist, position)
            }

            override fun onItemClick(playlist: MusicPlaylist, position: Int) {
                listener?.onPlaylistItemClick(playlist, position)
            }
        })

        // Listener da lista de músicas mais tocadas.
        topSongsAdapter.itemListener = object : ExpandableListAdapter.ItemListener<SongLyricsItem> {
            override fun onExpanderClick() {
                listener?.onTopSongsExpanderClick()
            }

            override fun onItemClick(item: SongLyricsItem, position: Int) {
                listener?.onTopSongClick(item, position)
            }

            override fun onItemLongClick(item: SongLyricsItem, position: Int) {
                listener?.onTopSongLongClick(item, position)
            }

            // The item adapter passes (view, item), while HomeListener takes (item, view), so the
            // arguments are swapped here.
            override fun onItemAction(view: View, item: SongLyricsItem) {
                listener?.onTopSongAction(item, view)
            }
        }

        // Listener da lista dos artistas mais tocados.
        topArtistsAdapter.itemListener = object : ExpandableListAdapter.ItemListener<ContentItem> {
            override fun onExpanderClick() {
                listener?.onTopArtistsExpanderClick()
            }

            override fun onItemClick(item: ContentItem, position: Int) {
                listener?.onTopArtistClick(item, position)
            }

            override fun onItemLongClick(item: ContentItem, position: Int) {
                listener?.onTopArtistLongClick(item, position)
            }

            override fun onItemAction(view: View, item: ContentItem) {
                listener?.onTopArtistAction(item, view)
            }
        }

        // Listener da lista de músicas recomendadas.
        recommendedSongsAdapter.setListener(object : SongGridAdapter.SongClickListener {
            override fun onShowMoreClicked() {
                listener?.onRecommendedSongsExpanderClick()
            }

            override fun onSongClicked(song: SongLyricsItem) {
                listener?.onRecommendedSongClicked(song)
            }

            override fun onSongLongClicked(song: SongLyricsItem) {
                listener?.onRecommendedSongLongClicked(song)
            }
        })

        // Listener da lista de artistas recomendados.
        recommendedArtistsAdapter.setListener(object : RecommendedArtistsAdapter.ArtistListener {
            override fun onExpanderClick() {
                listener?.onRecommendedArtistsExpanderClick()
            }

            override fun onItemClick(artist: ContentItem) {
                listener?.onRecommendedArtistClicked(artist)
            }

            override fun onItemLongClick(artist: ContentItem) {
                listener?.onRecommendedArtistLongClicked(artist)
            }
        })

        // Listener da lista de cards de momentos.
        momentsAdapter.setListener(object : MomentCardsAdapter.MomentClickListener {
            override fun onFooterClicked() {
                listener?.onMomentsExpanderClick()
            }

            override fun onMomentClicked(
                moment: Moment,
                eventMoments: ArrayList<Moment>,
                genre: Genre?
            ) {
                listener?.onMomentClicked(moment, eventMoments, genre)
            }
        })

        // Banners de remoção de anúncio.
        topBannerAdapter.listener = object : BannerAdapter.RemoveAdsClickListener {
            override fun onRemoveAdsClick() {
                listener?.onBannerClick(AnalyticsTracker.BannerLocation.HOME_TOP_BANNER)
            }
        }
        middleBannerAdapter.listener = object : BannerAdapter.RemoveAdsClickListener {
            override fun onRemoveAdsClick() {
                listener?.onBannerClick(AnalyticsTracker.BannerLocation.HOME_MIDDLE_BANNER)
            }
        }
        bottomBannerAdapter.listener = object : BannerAdapter.RemoveAdsClickListener {
            override fun onRemoveAdsClick() {
                listener?.onBannerClick(AnalyticsTracker.BannerLocation.HOME_BOTTOM_BANNER)
            }
        }
    }
}
