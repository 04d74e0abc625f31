/*
 * Shows a bottom action sheet that shares an artist, album, song, selected lyrics or playlist to
 * Instagram Stories, Facebook, WhatsApp, Twitter or the system chooser. Callers build the
 * launching Intent with one of the companion factories, which pack the item's display fields, a
 * StringsToShare and a ShareType into private extras. onCreate unpacks those extras into the
 * lateinit fields that match the type, then fills the sheet with five share actions.
 * onDefaultActionClick sends each action to a share method and passes finish() as its completion
 * callback, so the activity closes once that method reports completion. Instagram sharing is
 * asynchronous and covers the list with a loading overlay until InstagramShare calls back, while
 * the other destinations run synchronously.
 */
package com.fennenex.ouvirmusica.Activities.BottomActionSheets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.fennenex.ouvirmusica.R
import com.fennenex.ouvirmusica.Backend.StringsToShare
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper
import com.fennenex.ouvirmusica.CustomViews.LoadingView

import unnamed.Album
import unnamed.Artist
import unnamed.BaseSong
import unnamed.BottomActionSheetAdapter
import unnamed.BottomSheetTitle
import unnamed.AnalyticsTracker
import unnamed.ToastHelper
import unnamed.CustomDefaultActionData
import unnamed.ArtistStoriesData
import unnamed.StoriesAlbumData
import unnamed.LyricsInstagramStoriesData
import unnamed.InstagramStoriesPlaylist
import unnamed.SongStoriesData
import unnamed.InstagramShare
import unnamed.LetrasAlbum
import unnamed.LetrasArtist
import unnamed.MediaItem
import unnamed.DefaultAction
import unnamed.MenuOptions
import unnamed.MusicPlaylist
import unnamed.SocialShareHelper

/**
 * Serves as its own adapter listener: createAdapter registers this instance, so taps on the sheet
 * rows arrive in onDefaultActionClick.
 */
class ShareBottomActionSheetActivity : BottomActionSheetActivity(), BottomActionSheetAdapter.ActionSheetListener {

    /**
     * Decides which group of extras onCreate reads and which stories payload shareInstagram
     * builds; SELECTED_LYRICS reads the same extras as SONG but produces a
     * LyricsInstagramStoriesData instead of a SongStoriesData.
     */
    enum class ShareType(val eventName: String) {
        ARTIST("artist"),
        ALBUM("album"),
        PLAYLIST("playlist"),
        SELECTED_LYRICS("selected_lyrics"),
        SONG("song")
    }

    companion object {
        @JvmStatic
        fun artistShareIntent(context: Context, artist: Artist): Intent {
            // Image URL and color pass through null-safe calls, so an artist without an image
            // sends nulls, which onCreate later reads as no image and as the -1 color default.
            return createBaseIntent(context)
                .putExtra(EXTRA_TYPE, ShareType.ARTIST)
                .putExtra(EXTRA_SHARE_TEXT, StringsToShare(context, artist))
                .putExtra(EXTRA_ARTIST_NAME, artist.name)
                .putExtra(EXTRA_ARTIST_IMG_URL, artist.image?.imageUrl)
                .putExtra(EXTRA_ARTIST_BG_COLOR, artist.image?.color)
                .putExtra(EXTRA_SHARE_LINK, artist.getUrl())
                .putExtra(EXTRA_MEDIA_SOURCE, artist.source)
                .also {
                    // A LETRAS source requires the item to actually be a LetrasArtist, otherwise
                    // the cast throws ClassCastException; readArtistExtras in turn requires
                    // EXTRA_ARTIST_DNS for that source, so both sides must agree on when the key
                    // is present.
                    when (artist.source) {
                        MediaItem.ArtistSource.LETRAS -> {
                            val letrasArtist = artist as LetrasArtist
                            it.putExtra(EXTRA_ARTIST_DNS, letrasArtist.dns)
                        }
                        else -> {}
                    }
                }
        }

        @JvmStatic
        fun albumShareIntent(context: Context, album: Album): Intent {
            return createBaseIntent(context)
                .putExtra(EXTRA_TYPE, ShareType.ALBUM)
                .putExtra(EXTRA_SHARE_TEXT, StringsToShare(context, album))
                .putExtra(EXTRA_ALBUM_NAME, album.name)
                .putExtra(EXTRA_ALBUM_BG_COLOR, album.coverPhoto?.color)
                .putExtra(EXTRA_ALBUM_IMG_URL, album.coverPhoto?.imageUrl)
                .putExtra(EXTRA_MEDIA_SOURCE, album.source)
                .putExtra(EXTRA_SHARE_LINK, album.getUrl())
                .putExtra(EXTRA_ARTIST_NAME, album.getArtistsDisplay(context))
                .also {
                    // For LETRAS albums the LetrasAlbum's albumName goes under EXTRA_ALBUM_URL and
                    // its artistName under EXTRA_ALBUM_DNS; readAlbumExtras reads both with !! for
                    // that source, so leaving either out makes the sheet crash on open.
                    when (album.source) {
                        MediaItem.ArtistSource.LETRAS -> {
                            val letrasAlbum = album as LetrasAlbum
                            it.putExtra(EXTRA_ALBUM_URL, letrasAlbum.albumName)
                            it.putExtra(EXTRA_ALBUM_DNS, letrasAlbum.artistName)
                        }
                        else -> {}
                    }
                }
        }

        @JvmStatic
        fun songShareIntent(context: Context, song: BaseSong): Intent {
            // The artist-dns key falls back from sourceId to the lyrics dns; if both are null and
            // the song's source is LETRAS, readArtistExtras fails on its !! when the sheet opens.
            return createBaseIntent(context)
                .putExtra(EXTRA_TYPE, ShareType.SONG)
                .putExtra(EXTRA_SHARE_TEXT, StringsToShare(context, song))
                .putExtra(EXTRA_ARTIST_DNS, song.sourceId ?: song.lyrics?.dns)
                .putExtra(EXTRA_ARTIST_NAME, song.artistName)
                .putExtra(EXTRA_ARTIST_IMG_URL, song.artist?.thumbnail?.imageUrl)
                .putExtra(EXTRA_ARTIST_BG_COLOR, song.artist?.thumbnail?.color)
                .putExtra(EXTRA_SONG_NAME, song.name)
                .putExtra(EXTRA_SHARE_LINK, song.getUrl())
                .putExtra(EXTRA_MEDIA_SOURCE, song.source)
        }

        /**
         * Playlists always carry the LETRAS source, and the server id travels as text, e.g. a
         * serverId of 42 arrives as "42"; readPlaylistExtras requires the id, title and subtitle
         * to be non-null.
         */
        @JvmStatic
        fun playlistShareIntent(context: Context, playlist: MusicPlaylist): Intent =
            createBaseIntent(context)
                .putExtra(EXTRA_TYPE, ShareType.PLAYLIST)
                .putExtra(EXTRA_SHARE_TEXT, StringsToShare(context, playlist))
                .putExtra(EXTRA_PLAYLIST_ID, playlist.serverId.toString())
                .putExtra(EXTRA_PLAYLIST_TITLE, playlist.title)
                .putExtra(EXTRA_PLAYLIST_SUBTITLE, playlist.displaySubtitle)
                .putExtra(EXTRA_PLAYLIST_IMG_URL, playlist.imageUrl)
                .putExtra(EXTRA_PLAYLIST_BG_COLOR, playlist.color)
                .putExtra(EXTRA_SHARE_LINK, playlist.getUrl())
                .putExtra(EXTRA_MEDIA_SOURCE, MediaItem.ArtistSource.LETRAS)

        /**
         * Every factory starts from this intent, so all share sheets target this activity and open
         * without a window transition.
         */
        fun createBaseIntent(context: Context): Intent =
            Intent(context, ShareBottomActionSheetActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        /**
         * The keys are private, so an intent this activity can read has to come from the companion
         * factories.
         */
        private const val EXTRA_ALBUM_NAME = "bk_album_name"
        private const val EXTRA_ALBUM_IMG_URL = "bk_album_image"
        private const val EXTRA_ALBUM_BG_COLOR = "bk_album_color"
        private const val EXTRA_ARTIST_IMG_URL = "bk_artist_image"
        private const val EXTRA_ARTIST_NAME = "bk_artist_name"
        private const val EXTRA_ARTIST_BG_COLOR = "bk_artist_color"
        private const val EXTRA_PLAYLIST_ID = "bk_playlist_id"
        private const val EXTRA_PLAYLIST_TITLE = "bk_playlist_name"
        private const val EXTRA_PLAYLIST_SUBTITLE = "bk_playlist_subtitle"
        private const val EXTRA_PLAYLIST_IMG_URL = "bk_playlist_image"
        private const val EXTRA_PLAYLIST_BG_COLOR = "bk_playlist_color"
        private const val EXTRA_SHARE_TEXT = "bk_text_to_share"
        private const val EXTRA_SHARE_LINK = "bk_share_link"
        private const val EXTRA_TYPE = "bk_type"
        private const val EXTRA_MEDIA_SOURCE = "bk_song_source"
        private const val EXTRA_SONG_NAME = "bk_song_name"
        private const val EXTRA_ARTIST_DNS = "bk_artist_artistDns"
        private const val EXTRA_ALBUM_DNS = "bk_album_dns"
        private const val EXTRA_ALBUM_URL = "bk_album_url"
    }

    /**
     * Assigned only inside createAdapter; loadShareActions relies on that having run first, or the
     * lateinit access throws.
     */
    private lateinit var adapter: BottomActionSheetAdapter
    private lateinit var loader: LoadingView
    /**
     * Holds the in-flight Instagram share so that a second tap can cancel it before a new one
     * starts.
     */
    private var shareHandler: InstagramShare? = null

    private lateinit var mediaSource: MediaItem.ArtistSource
    private lateinit var type: ShareType
    private lateinit var stringsToShare: StringsToShare

    /**
     * -1 is also the getIntExtra default, so a missing color extra and an explicit -1 are treated
     * the same way.
     */
    private var albumColor: Int = -1
    /**
     * Only the fields belonging to the current ShareType are ever assigned; reading another type's
     * lateinit field throws UninitializedPropertyAccessException.
     */
    private lateinit var albumName: String
    private var albumImage: String? = null
    private lateinit var albumDns: String
    private lateinit var albumUrl: String

    private var artistColor: Int = -1
    private lateinit var artistName: String
    private lateinit var artistDns: String
    private var artistImage: String? = null

    private lateinit var playlistId: String
    private lateinit var playlistTitle: String
    private lateinit var playlistSubtitle: String
    private var playlistImage: String? = null
    private var playlistColor: Int = -1

    private lateinit var songName: String

    private lateinit var headerView: BottomSheetTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras there is nothing to share, so the sheet closes before any lateinit field
        // is touched.
        if (intent.extras == null) {
            finish()
            return
        }

        // A missing type or source extra makes these casts of null to a non-null type throw, so
        // every factory sets both keys.
        type = intent.getSerializableExtra(EXTRA_TYPE) as ShareType
        mediaSource = intent.getSerializableExtra(EXTRA_MEDIA_SOURCE) as MediaItem.ArtistSource
        stringsToShare = intent.getParcelableExtra(EXTRA_SHARE_TEXT)!!
        // The share link is required, but it is not used here
        intent.getStringExtra(EXTRA_SHARE_LINK)!!

        // The when is exhaustive over ShareType, so adding a new type forces a matching read
        // branch here.
        when (type) {
            ShareType.ARTIST -> readArtistExtras(intent)
            ShareType.ALBUM -> readAlbumExtras(intent)
            ShareType.SONG, ShareType.SELECTED_LYRICS -> readSongExtras(intent)
            ShareType.PLAYLIST -> readPlaylistExtras(intent)
        }

        // The loader must exist before loadShareActions shows the rows, because showLoader and
        // hideLoader use the lateinit loader.
        setupLoader()
        loadShareActions()
    }

    /**
     * The album's artist name falls back to the unknown-artist text, and image and color stay
     * optional, but the name must be present.
     */
    private fun readAlbumExtras(intent: Intent) {
        albumName = intent.getStringExtra(EXTRA_ALBUM_NAME)!!
        albumColor = intent.getIntExtra(EXTRA_ALBUM_BG_COLOR, -1)
        albumImage = intent.getStringExtra(EXTRA_ALBUM_IMG_URL)
        artistName = getArtistNameOrDefault(intent)

        when (mediaSource) {
            MediaItem.ArtistSource.LETRAS -> {
                albumDns = intent.getStringExtra(EXTRA_ALBUM_DNS)!!
                albumUrl = intent.getStringExtra(EXTRA_ALBUM_URL)!!
            }
            else -> {
                // Non-LETRAS albums still need these lateinit fields set, because shareInstagram
                // passes them unconditionally into StoriesAlbumData.
                albumDns = ""
                albumUrl = ""
            }
        }
    }

    private fun readArtistExtras(intent: Intent) {
        artistName = getArtistNameOrDefault(intent)
        artistImage = intent.getStringExtra(EXTRA_ARTIST_IMG_URL)
        artistColor = intent.getIntExtra(EXTRA_ARTIST_BG_COLOR, -1)
        // Only LETRAS artists must supply a dns; every other source gets an empty value so the
        // lateinit field is initialized for the stories payload.
        artistDns = when (mediaSource) {
            MediaItem.ArtistSource.LETRAS -> {
                intent.getStringExtra(EXTRA_ARTIST_DNS)!!
            }
            else -> ""
        }
    }

    private fun readPlaylistExtras(intent: Intent) {
        playlistId = intent.getStringExtra(EXTRA_PLAYLIST_ID)!!
        playlistTitle = intent.getStringExtra(EXTRA_PLAYLIST_TITLE)!!
        playlistSubtitle = intent.getStringExtra(EXTRA_PLAYLIST_SUBTITLE)!!
        playlistImage = intent.getStringExtra(EXTRA_PLAYLIST_IMG_URL)
        playlistColor = intent.getIntExtra(EXTRA_PLAYLIST_BG_COLOR, -1)
    }

    /**
     * Songs reuse the artist extras, so a LETRAS song without an artist-dns extra fails here as
     * well.
     */
    private fun readSongExtras(intent: Intent) {
        readArtistExtras(intent)
        // A null or empty song name becomes the unknown_song string; takeUnless turns "" into null
        // so the elvis operator also covers it.
        songName = intent.getStringExtra(EXTRA_SONG_NAME)
            .takeUnless { it.isNullOrEmpty() }
                ?: getString(R.string.unknown_song)
    }

    /**
     * Same null-or-empty fallback as the song name, e.g. a missing EXTRA_ARTIST_NAME yields
     * Artist.getUnknownArtistName(this).
     */
    private fun getArtistNameOrDefault(intent: Intent): String {
        return intent.getStringExtra(EXTRA_ARTIST_NAME)
            .takeUnless { it.isNullOrEmpty() }
                ?: Artist.getUnknownArtistName(this)
    }

    /**
     * Builds a full-size, semi-transparent white frame with a centered LoadingView of
     * share_modal_loading_size pixels and hands it to the base class as the list overlay that
     * showLoader and hideLoader toggle.
     */
    private fun setupLoader() {
        val size = resources.getDimensionPixelSize(R.dimen.share_modal_loading_size)
        val backgroundColor = ContextCompat.getColor(this, R.color.white_alpha70)
        val loadingView = LoadingView(this)
        val layoutParams = FrameLayout.LayoutParams(size, size).apply {
            gravity = Gravity.CENTER
        }
        loadingView.run {
            this.layoutParams = layoutParams
        }
        loader = loadingView

        val wrapper = FrameLayout(this).also {
            it.addView(loader)
            it.setBackgroundColor(backgroundColor)
            it.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        }

        setRecyclerOverlayView(wrapper)
    }

    /**
     * Converts the stored colors, builds the stories payload for the current type, and starts an
     * asynchronous InstagramShare; onFinished runs only from the share callback, after the loader
     * is hidden.
     */
    private fun shareInstagram(onFinished: () -> Unit) {
        // Cancels any earlier share so that only one InstagramShare delivers a result and closes
        // the sheet.
        shareHandler?.cancel()
        showLoader()
        // -1 marks a missing color
        val toCompoundColor = { color: Int ->
            if (color != -1) ColorHelper.fromColor(color) else null
        }
        val artistColor = toCompoundColor(artistColor)
        val albumColor = toCompoundColor(albumColor)
        // Only the playlist color feeds this value, and only the PLAYLIST payload uses it.
        val artistOrPlaylistColor = toCompoundColor(playlistColor)
        val shareText = stringsToShare.getStringToShareOn(StringsToShare.ShareDestination.INSTAGRAM)
        // Each branch uses only the fields read for its type, which is why onCreate's dispatch and
        // this when must stay in step.
        val storiesItem = when (type) {
            ShareType.ALBUM -> StoriesAlbumData(
                albumName,
                albumDns,
                albumUrl,
                albumImage,
                albumColor,
                artistName,
                shareText
            )
            ShareType.ARTIST -> ArtistStoriesData(
                artistName,
                artistDns,
                artistImage,
                artistColor,
                shareText
            )
            ShareType.PLAYLIST -> InstagramStoriesPlaylist(
                playlistId,
                playlistTitle,
                playlistSubtitle,
                playlistImage,
                artistOrPlaylistColor,
                shareText
            )
            ShareType.SONG -> SongStoriesData(
                songName,
                artistImage,
                artistColor,
                artistName,
                artistDns,
                shareText
            )
            ShareType.SELECTED_LYRICS -> LyricsInstagramStoriesData(
                songName,
                artistImage,
                artistColor,
                artistName,
                artistDns,
                shareText
            )
        }

        shareHandler = InstagramShare(storiesItem)
        shareHandler?.share(this@ShareBottomActionSheetActivity) {
            // Any result other than NOT_INSTALLED or FAIL counts as a success and is the only case
            // that gets tracked in analytics.
            when (it) {
                InstagramShare.ShareResult.NOT_INSTALLED -> {
                    val socialNetwork = getString(R.string.instagram_name)
                    val text = getString(R.string.share_not_installed, socialNetwork)
                    ToastHelper.getInstance(this@ShareBottomActionSheetActivity).show(text)
                }
                InstagramShare.ShareResult.FAIL -> {
                    ToastHelper.getInstance(this@ShareBottomActionSheetActivity).show(
                        getString(R.string.share_instagram_error)
                    )
                }
                else -> {
                    AnalyticsTracker.trackShare(
                        AnalyticsTracker.ShareType.fromSheetType(type),
                        AnalyticsTracker.ShareDestination.INSTAGRAM
                    )
                }
            }
            // Runs for every result, so the overlay always clears and the sheet closes whatever
            // InstagramShare reports.
            hideLoader()
            onFinished()
        }
    }

    /**
     * Catches every Exception, so any failure of the Facebook share, not just a missing app, shows
     * the not-installed toast; analytics is tracked only when share returns normally.
     */
    private fun shareFacebook(onFinished: () -> Unit) {
        try {
            val shareString = stringsToShare.getStringToShareOn(
                StringsToShare.ShareDestination.FACEBOOK)
            SocialShareHelper.share(
                SocialShareHelper.Network.FACEBOOK,
                this,
                shareString)

            AnalyticsTracker.trackShare(
                AnalyticsTracker.ShareType.fromSheetType(type),
                AnalyticsTracker.ShareDestination.FACEBOOK
            )
        } catch (e: Exception) {
            val socialNetwork = getString(R.string.facebook_name)
            val text = getString(R.string.share_not_installed, socialNetwork)
            ToastHelper.getInstance(this).show(text)
        } finally {
            onFinished()
        }
    }

    /**
     * Only NotInstalledException is caught here; any other exception still runs the finally block
     * (closing the sheet) and then propagates to the caller.
     */
    private fun shareWhatsApp(onFinished: () -> Unit) {
        try {
            val shareString = stringsToShare.getStringToShareOn(
                StringsToShare.ShareDestination.WHATSAPP)
            SocialShareHelper.share(
                SocialShareHelper.Network.WHATSAPP,
                this,
                shareString)

            AnalyticsTracker.trackShare(
                AnalyticsTracker.ShareType.fromSheetType(type),
                AnalyticsTracker.ShareDestination.WHATSAPP
            )
        } catch (e: SocialShareHelper.NotInstalledException) {
            val socialNetwork = getString(R.string.whatsapp_name)
            val text = getString(R.string.share_not_installed, socialNetwork)
            ToastHelper.getInstance(this).show(text)
        } finally {
            onFinished()
        }
    }

    /**
     * Same flow as shareWhatsApp: analytics only after share returns, a toast for a missing app,
     * and onFinished in every case.
     */
    private fun shareTwitter(onFinished: () -> Unit) {
        try {
            val shareString = stringsToShare.getStringToShareOn(
                StringsToShare.ShareDestination.TWITTER)
            SocialShareHelper.share(
                SocialShareHelper.Network.TWITTER,
                this,
                shareString)

            AnalyticsTracker.trackShare(
                AnalyticsTracker.ShareType.fromSheetType(type),
                AnalyticsTracker.ShareDestination.TWITTER
            )
        } catch (e: SocialShareHelper.NotInstalledException) {
            val socialNetwork = getString(R.string.twitter_name)
            val text = getString(R.string.share_not_installed, socialNetwork)
            ToastHelper.getInstance(this).show(text)
        } finally {
            onFinished()
        }
    }

    /**
     * Sends the DEFAULT share text through the system chooser; the share is tracked as soon as the
     * chooser starts, not when the user picks a target.
     */
    private fun shareMore(onFinished: () -> Unit) {
        val intent = MenuOptions.createShareIntent()
            .putExtra(
                Intent.EXTRA_TEXT,
                stringsToShare.getStringToShareOn(StringsToShare.ShareDestination.DEFAULT))
        startActivity(Intent.createChooser(intent, null))

        AnalyticsTracker.trackShare(
            AnalyticsTracker.ShareType.fromSheetType(type),
            AnalyticsTracker.ShareDestination.MORE
        )

        onFinished()
    }

    /**
     * The overlay is shown before the loader is scheduled and hidden after it, so the spinner
     * never appears without its backdrop.
     */
    private fun showLoader() {
        showRecyclerViewOverlay()
        loader.scheduleShow()
    }

    private fun hideLoader() {
        loader.scheduleHide()
        hideRecyclerViewOverlay()
    }

    /**
     * Row order on the sheet follows this array: Instagram, Facebook, WhatsApp, Twitter, then
     * More.
     */
    private fun loadShareActions() {
        arrayOf(
            DefaultAction.SHARE_INSTAGRAM,
            DefaultAction.SHARE_FACEBOOK,
            DefaultAction.SHARE_WHATSAPP,
            DefaultAction.SHARE_TWITTER,
            DefaultAction.SHARE_MORE
        ).map { it.data }
            .also { adapter.setData(it) }
    }

    /**
     * Every supported action passes finish() as its completion callback, so the sheet closes after
     * one share attempt.
     */
    override fun onDefaultActionClick(action: DefaultAction) {
        when (action) {
            DefaultAction.SHARE_INSTAGRAM -> shareInstagram { finish() }
            DefaultAction.SHARE_FACEBOOK -> shareFacebook { finish() }
            DefaultAction.SHARE_WHATSAPP -> shareWhatsApp { finish() }
            DefaultAction.SHARE_TWITTER -> shareTwitter { finish() }
            DefaultAction.SHARE_MORE -> shareMore { finish() }
            else -> {
                // An unsupported action still closes the sheet before the exception is thrown.
                finish()
                throw RuntimeException("Action not supported: $action")
            }
        }
    }

    override fun onCustomActionClick(action: CustomDefaultActionData<*>) {
    }

    /**
     * Stores the adapter in the lateinit field before returning it, which loadShareActions later
     * depends on.
     */
    override fun createAdapter(): BottomActionSheetAdapter {
        val manager = Glide.with(this)
        adapter = BottomActionSheetAdapter(this, manager).also {
            it.setListener(this)
        }
        return adapter
    }

    /**
     * Keeps a reference to the header, titled with the share string resource.
     */
    override fun createHeaderView(): View {
        headerView = BottomSheetTitle(this).also {
            it.title = getString(R.string.share)
        }
        return headerView
    }
}
