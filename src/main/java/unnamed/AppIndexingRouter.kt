/*
 * Turns an incoming app link into the matching screen of this app, or hands it to another app when
 * no screen fits. redirectToAppPage asks UrlRouter for a route and passes the URI and its path
 * segments to one open method. Each open method checks how many segments there are, builds an
 * Intent with extras, and hands it to startIntent, which tags the Intent and launches it. The one
 * shared state is fromFcmNotification: it must be set before routing, because both the extras and
 * the analytics source are chosen from it at launch. Links meant for outside the app go through
 * openUrlWithChooser, which leaves this app out of the list of apps it offers.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import com.fennenex.ouvirmusica.Activities.AboutActivity
import com.fennenex.ouvirmusica.Activities.AlbumActivity
import com.fennenex.ouvirmusica.Activities.AlbumsActivity
import com.fennenex.ouvirmusica.Activities.ArtistActivity
import com.fennenex.ouvirmusica.Activities.ArtistPhotosGridActivity
import com.fennenex.ouvirmusica.Activities.ContactActivity
import com.fennenex.ouvirmusica.Activities.InternalActivity
import com.fennenex.ouvirmusica.Activities.MainActivity
import com.fennenex.ouvirmusica.Activities.MostPopularActivity
import com.fennenex.ouvirmusica.Activities.Playlist.PlaylistActivity
import com.fennenex.ouvirmusica.Activities.Playlist.PlaylistsActivity
import com.fennenex.ouvirmusica.CustomViews.MainBottomNav
import com.fennenex.ouvirmusica.R
import java.util.regex.Pattern

class AppIndexingRouter(private val mContext: Context) {

    /**
     * Read when each launch happens, by startIntent and by the routes that pick PUSH_NOTIFICATION
     * or APP_INDEXING, so changing it later affects only later launches.
     */
    var fromFcmNotification = false

    /**
     * Parses query parameters from the whole URI string with the regex below rather than with
     * Uri's query methods; the values are not decoded here, and a repeated key keeps its last
     * value because put overwrites.
     */
    private class QueryMap(uri: Uri) : HashMap<String, String>() {

        val autoplay: Boolean?
            get() {
                val param = get("autoplay")
                // String.toBoolean is true only for "true" in any letter case, so "?autoplay=TRUE"
                // gives true while "?autoplay=1" or a missing key gives false; the getter never
                // actually returns null.
                return param?.toBoolean() ?: false
            }

        val param: String?
            get() = get("p")

        val version: String?
            get() = get("v")

        val youtubeVideo: String?
            get() = get("ytvideo")

        init {
            // A parameter with an empty value is skipped: for "?a=&c=d" the value group needs at
            // least one character before "&", so only c=d is stored. Anything after the last "&"
            // value, such as a fragment, stays part of that value.
            val matcher = PATTERN.matcher(uri.toString())
            while (matcher.find()) {
                this.put(matcher.group(1), matcher.group(2))
            }
        }

        companion object {

            /*
                It is a regex that depicts all key-value query parameters. Look this example:
                ?a=b&c=d&e=f
                The regex will capture: a = b, c = d, e = f.
             */
            private val PATTERN = Pattern.compile("(?:\\?|&)([^=]+)=([^&]+)")
        }
    }

    /**
     * Top songs, top artists and top albums all open the same screen and differ only in
     * bk_start_position (0, 1 and 2). For these three routes the genre is the third path segment.
     */
    fun openTopSongs(uri: Uri, segments: List<String>) {
        Log.d(TAG, "topSongs() called with: uri = [$uri], segments = [$segments]")
        val mostPopIntent = Intent(mContext, MostPopularActivity::class.java)
        mostPopIntent.putExtra("bk_start_position", 0)
        if (segments.size > 2) {
            val genreDns = segments[2]
            mostPopIntent.putExtra("bk_genre_dns", genreDns)
        }
        startIntent(mostPopIntent)
    }

    /**
     * Unlike the top songs, artists and albums routes, this route reads the genre from the second
     * segment and sets no start position.
     */
    fun openTops(uri: Uri, segments: List<String>) {
        Log.d(TAG, "tops() called with: uri = [$uri], segments = [$segments]")
        val mostPopIntent = Intent(mContext, MostPopularActivity::class.java)
        if (segments.size > 1) {
            val genreDns = segments[1]
            mostPopIntent.putExtra("bk_genre_dns", genreDns)
        }
        startIntent(mostPopIntent)
    }

    /**
     * Takes the video id from the "v" query parameter and falls back to the first path segment
     * when it is missing or blank, so "/watch?v=abc" and "/abc" both play "abc". The video is
     * played as a one-item playlist starting at index 0.
     */
    fun openYoutubeVideo(uri: Uri, segments: List<String>) {
        Log.d(TAG, "blog() called with: uri = [$uri], segments = [$segments]")
        if (!segments.isEmpty()) {
            val queryMap = QueryMap(uri)
            var youtubeVideoId: String? = queryMap.version
            if (youtubeVideoId == null || youtubeVideoId.isBlank()) {
                if (segments.isEmpty()) {
                    ToastHelper.getInstance(mContext).show(mContext.getString(R.string.youtube_app_indexing_error))
                    return
                }
                youtubeVideoId = segments[0]
            }

            val video = YoutubeSong(youtubeVideoId)
            // The activity is closed after launch only when the floating video feature is off.
            val shouldCloseActivity = !FeatureFlags.isEnabled(mContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO)
            val playbackLauncher = PlaybackLauncher.createForPlaylist(
                    mContext, MusicPlaylist(video), 0, false,
                    true, shouldCloseActivity)
            playbackLauncher.onPlaybackChanged(false)
            playbackLauncher.useUnknownNameIfNeeded = false
            // This route always reports APP_INDEXING and, unlike openLyrics, does not pass
            // fromFcmNotification on to the launcher.
            playbackLauncher.setPageSourceAndNotify(AnalyticsTracker.LyricsSource.APP_INDEXING)
        } else {
            ToastHelper.getInstance(mContext).show(mContext.getString(R.string.youtube_app_indexing_error))
        }
    }

    fun openAbout(uri: Uri, segments: List<String>) {
        Log.d(TAG, "about() called with: uri = [$uri], segments = [$segments]")
        startIntent(Intent(mContext, AboutActivity::class.java))
    }

    /**
     * Needs at least three segments: the artist comes from the first and the album from the third,
     * and the second is never read. With fewer segments the route falls back to MainActivity.
     */
    fun openAlbum(uri: Uri, segments: List<String>) {
        Log.d(TAG, "album() called with: uri = [$uri], segments = [$segments]")
        if (segments.size > 2) {
            val artistName = segments[0]
            val albumName = segments[2]
            val lyricsSource = if (fromFcmNotification)
                AnalyticsTracker.LyricsSource.PUSH_NOTIFICATION
            else
                AnalyticsTracker.LyricsSource.APP_INDEXING
            val album = LetrasAlbum()
            album.artistName = artistName
            album.albumName = albumName
            val albumIntent = Intent(mContext, AlbumActivity::class.java)
            // The source and source id are read from the LetrasAlbum only after both names have
            // been set on it.
            albumIntent.putExtra("ek_album_source", album.source)
            albumIntent.putExtra("ek_album_source_id", album.sourceId)
            albumIntent.putExtra("ek_source", lyricsSource)

            startIntent(albumIntent)
        } else {
            openMainActivity()
        }
    }

    /**
     * The first segment is passed as the artist source id as it stands, with the source fixed to
     * LETRAS.
     */
    fun openArtist(uri: Uri, segments: List<String>) {
        Log.d(TAG, "artist() called with: uri = [$uri], segments = [$segments]")
        if (!segments.isEmpty()) {
            val artistSourceId = segments[0]
            val lyricsSource = if (fromFcmNotification)
                AnalyticsTracker.LyricsSource.PUSH_NOTIFICATION
            else
                AnalyticsTracker.LyricsSource.APP_INDEXING

            val artistIntent = Intent(mContext, ArtistActivity::class.java)
            artistIntent.putExtra("ek_artist_source", MediaItem.ArtistSource.LETRAS)
            artistIntent.putExtra("ek_artist_source_id", artistSourceId)
            artistIntent.putExtra("ek_source", lyricsSource)
            startIntent(artistIntent)

        } else {
            openMainActivity()
        }
    }

    fun openArtistAlbums(uri: Uri, segments: List<String>) {
        Log.d(TAG, "artistAlbums() called with: uri = [$uri], segments = [$segments]")
        if (!segments.isEmpty()) {
            val artistName = segments[0]
            /* Build the contentItem*/
            val item = ContentItem()
            item.name = artistName
            val lyricsSource = if (fromFcmNotification)
                AnalyticsTracker.LyricsSource.PUSH_NOTIFICATION
            else
                AnalyticsTracker.LyricsSource.APP_INDEXING

            // This screen takes "bk_" extra keys, while the artist screen takes "ek_" keys for the
            // same source and source id.
            val artistAlbum = Intent(mContext, AlbumsActivity::class.java)
            artistAlbum.putExtra("bk_source", lyricsSource)
            artistAlbum.putExtra("bk_artist_source", MediaItem.ArtistSource.LETRAS)
            artistAlbum.putExtra("bk_artist_source_id", item.sourceId)
            startIntent(artistAlbum)
        } else {
            openMainActivity()
        }
    }

    fun openArtistPhoto(uri: Uri, segments: List<String>) {
        Log.d(TAG, "artistPhoto() called with: uri = [$uri], segments = [$segments]")
        // Needs at least three segments; the first names the artist and the third chooses the
        // photo to open.
        if (segments.size > 2) {
            val artistSrc = segments[0]
            val item = ContentItem()
            item.name = artistSrc
            val galleryIntent = Intent(mContext, ArtistPhotosGridActivity::class.java)
            galleryIntent.putExtra("ek_artist_source", item.source)
            galleryIntent.putExtra("ek_artist_source_id", item.sourceId)
            try {
                // A numeric third segment such as "12" adds ek_open_with_id = 12. A value such as
                // "abc" throws, is ignored, and the grid opens without a preselected photo.
                val number = Integer.parseInt(segments[2])
                galleryIntent.putExtra("ek_open_with_id", number)
            } catch (ignore: NumberFormatException) { /* NOTHING NEEDED HERE*/
            }

            startIntent(galleryIntent)
        } else {
            openMainActivity()
        }
    }

    fun openArtistPhotos(uri: Uri, segments: List<String>) {

        Log.d(TAG, "artistPhotos() called with: uri = [$uri], segments = [$segments]")

        // Unlike openArtistPhoto, a single segment is enough, and no photo is preselected.
        if (!segments.isEmpty()) {
            val artistSrc = segments[0]
            val item = ContentItem()
            item.name = artistSrc
            val galleryIntent = Intent(mContext, ArtistPhotosGridActivity::class.java)
            galleryIntent.putExtra("ek_artist_source", item.source)
            // This route passes item.slug as the source id, where openArtistPhoto passes
            // item.sourceId.
            galleryIntent.putExtra("ek_artist_source_id", item.slug)
            startIntent(galleryIntent)
        } else {
            openMainActivity()
        }
    }

    /**
     * The whole link is sent out to another app through the chooser and is not handled inside this
     * one.
     */
    fun openBlog(uri: Uri, segments: List<String>) {
        Log.d(TAG, "blog() called with: uri = [$uri], segments = [$segments]")
        val uriString = uri.toString()
        openUrlWithChooser(uriString)
    }

    /**
     * Used by the help and settings routes. The title resource is turned into a string here, so
     * InternalActivity receives text and not a resource id.
     */
    fun createInternalIntent(itemType: NavigationItem.NavItemType): Intent {
        val resources = mContext.resources
        val intent = Intent(mContext, InternalActivity::class.java)
        intent.putExtra("ik_fragment_class", itemType.fragClass)
        intent.putExtra("ik_title", resources.getString(itemType.titleRes))
        intent.putExtra("ik_fragment_tag", itemType.fragTag)
        return intent
    }

    fun openContact(uri: Uri, segments: List<String>) {
        Log.d(TAG, "contact() called with: uri = [$uri], segments = [$segments]")
        startIntent(Intent(mContext, ContactActivity::class.java))
    }

    /**
     * Finds which apps can view web links by querying with a fixed http URI, not with the target
     * url. It then builds one explicit ACTION_VIEW Intent per app for the real url and shows them
     * in a chooser.
     */
    fun openUrlWithChooser(url: String) {
        val httpIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"))
        val packageManager = mContext.packageManager
        var resInfo: MutableList<ResolveInfo> = packageManager.queryIntentActivities(httpIntent, PackageManager.MATCH_DEFAULT_ONLY)
        // The full MATCH_ALL list is used, with this app's entries removed, when the default query
        // finds nothing or puts this app first. If another app comes first, the default list is
        // kept as it is.
        if (resInfo.isEmpty() || resInfo[0].activityInfo.packageName == mContext.applicationContext.packageName) {
            /* The first application in the list is our app, let's see ALL the apps*/
            val allInfo = packageManager.queryIntentActivities(httpIntent, PackageManager.MATCH_ALL)
            /* Create a new list that hold all except our app*/
            resInfo = ArrayList()
            for (info in allInfo) {
                if (info.activityInfo.packageName != mContext.applicationContext.packageName) {
                    resInfo.add(info)
                }
            }
        }
        val intentList = ArrayList<Intent>()
        // If no other app can view the link, nothing is launched and there is no fallback.
        if (resInfo.size > 0) {
            /* Let's open with Chooser dialog*/
            for (resolveInfo in resInfo) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.`package` = resolveInfo.activityInfo.packageName
                intent.data = Uri.parse(url)
                intentList.add(intent)
            }
            if (intentList.isEmpty()) {
                openMainActivity()
            } else {
                val chooserTitle = mContext.getString(R.string.open_with)
                // The first Intent becomes the chooser's target and is then removed, so
                // EXTRA_INITIAL_INTENTS offers only the others. For example, with three apps the
                // chooser wraps the first and lists the other two.
                val chooserIntent = Intent.createChooser(intentList[0], chooserTitle)
                // The chooser is started straight from mContext, so it skips startIntent and
                // carries no fromAppIndexing extras. NEW_TASK lets it start from a context that is
                // not an Activity.
                chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intentList.removeAt(0)
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
                // If nothing can resolve the chooser, the call returns without doing anything.
                if (chooserIntent.resolveActivity(mContext.packageManager) != null) {
                    mContext.startActivity(chooserIntent)
                }
            }
        }
    }

    fun openHelp(uri: Uri, segments: List<String>) {
        Log.d(TAG, "help() called with: uri = [$uri], segments = [$segments]")
        val internalIntent = createInternalIntent(NavigationItem.NavItemType.HELP)
        startIntent(internalIntent)
    }

    /**
     * With at least two segments, MainActivity is asked to open the HOME destination with the
     * second segment as the genre. Otherwise it opens in its default state.
     */
    fun openHome(uri: Uri, segments: List<String>) {
        Log.d(TAG, "home() called with: uri = [$uri], segments = [$segments]")
        val mainIntent = Intent(mContext, MainActivity::class.java)
        if (segments.size > 1) {
            mainIntent.putExtra("ik_open_fragment", MainBottomNav.Destination.HOME)
            mainIntent.putExtra("bk_genre_dns", segments[1])
        }
        startIntent(mainIntent)
    }

    /**
     * Treated like a blog link: the URI is passed on to other apps as it stands.
     */
    fun openInvalidUri(uri: Uri, segments: List<String>) {
        Log.d(TAG, "invalidUri() called with: uri = [$uri], segments = [$segments]")
        val uriString = uri.toString()
        openUrlWithChooser(uriString)
    }

    /**
     * Ignores the incoming URI and opens the terms URL kept in the string resources.
     */
    fun openLegalTerms(uri: Uri, segments: List<String>) {
        Log.d(TAG, "legalTerms() called with: uri = [$uri], segments = [$segments]")
        val legalTermsUrl = mContext.resources.getString(R.string.user_terms_url)
        openUrlWithChooser(legalTermsUrl)
    }

    /**
     * Needs the artist in the first segment and the song in the second. Autoplay and the YouTube
     * video come from the query, so "/a/s?autoplay=true&ytvideo=x" starts radio for artist "a",
     * song "s", with autoplay on and video "x".
     */
    fun openLyrics(uri: Uri, segments: List<String>) {
        Log.d(TAG, "lyrics() called with: uri = [$uri], segments = [$segments]")
        if (segments.size > 1) {
            // Starts the DISPLAY_LYRICS log entry before the launcher is built.
            LogBuffer.logHelper.start(ActionType.DISPLAY_LYRICS)
            val artistName = segments[0]
            val songName = segments[1]
            val lyricsSource = if (fromFcmNotification)
                AnalyticsTracker.LyricsSource.PUSH_NOTIFICATION
            else
                AnalyticsTracker.LyricsSource.APP_INDEXING

            val queryMap = QueryMap(uri)
            val songLyric = SongLyricsItem()
            songLyric.setTitle(artistName)
            songLyric.setSubtitle(songName)
            val playbackLauncher = PlaybackLauncher.createForArtistRadio(
                mContext,
                songLyric.getTitle()!!,
                songLyric,
                true,
                queryMap.autoplay ?: false,
                queryMap.youtubeVideo)
            playbackLauncher.onPlaybackChanged(false)
            playbackLauncher.fromFcmNotification = fromFcmNotification
            playbackLauncher.useUnknownNameIfNeeded = false
            playbackLauncher.setPageSourceAndNotify(lyricsSource)
        } else {
            openMainActivity()
        }
    }

    /**
     * Every route that launches a screen of its own goes through here, so the target activity can
     * tell an app link or notification launch by the two extras.
     */
    fun startIntent(intent: Intent, flags: Int = 0) {
        intent.putExtra("fromAppIndexing", true)
        intent.putExtra("fromFcmNotification", fromFcmNotification)
        // The flags are replaced, not combined, so flags set on the Intent before this call are
        // lost unless they are passed as the argument.
        intent.flags = flags
        // An Activity context can launch directly. Any other context wraps the Intent in a
        // PendingIntent and sends it.
        if (mContext is Activity) {
            mContext.startActivity(intent)
        } else {
            val flagsUpdate = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // Using the current time in milliseconds, cut to an Int, gives each call its own
            // request code. FLAG_CANCEL_CURRENT drops any earlier PendingIntent that matches.
            val pendingIntent = PendingIntent.getActivity(mContext, System.currentTimeMillis().toInt(), intent, flagsUpdate)
            try {
                pendingIntent.send()
            } catch (e: PendingIntent.CanceledException) {
                // If the PendingIntent was cancelled, the trace is printed and the launch is
                // dropped.
                e.printStackTrace()
            }

        }
    }

    /**
     * The shared fallback when a route lacks the segments it needs.
     */
    fun openMainActivity() {
        startIntent(Intent(mContext, MainActivity::class.java))
    }

    fun openPlaylist(uri: Uri, segments: List<String>) {
        Log.d(TAG, "playlist() called with: uri = [$uri], segments = [$segments]")
        if (segments.size > 1) {
            val lyricsSource = if (fromFcmNotification)
                AnalyticsTracker.LyricsSource.PUSH_NOTIFICATION
            else
                AnalyticsTracker.LyricsSource.APP_INDEXING
            // The second segment must be an integer: "42" opens playlist 42, while "abc" falls
            // back to MainActivity.
            val playlistId = segments[1].toIntOrNull()
            if (playlistId == null) {
                openMainActivity()
                return
            }
            val playlistIntent = Intent(mContext, PlaylistActivity::class.java)
            playlistIntent.putExtra("extra_playlist_source", lyricsSource)
            playlistIntent.putExtra("extra_playlist_remote_id", playlistId)
            startIntent(playlistIntent)
        } else {
            openMainActivity()
        }
    }

    fun openPlaylists(uri: Uri, segments: List<String>) {
        // The query is parsed only for the log line written after the launch. The genre, when
        // present, is the third segment.
        val queryMap = QueryMap(uri)
        val playlistsIntent = Intent(mContext, PlaylistsActivity::class.java)
        if (segments.size > 2) {
            playlistsIntent.putExtra("param_genre_dns", segments[2])
        }
        startIntent(playlistsIntent)

        Log.d(TAG, "playlists() called with: uri = [$uri], segments = [$segments], param = [" + queryMap.param + "]")
    }

    /**
     * The entry point for routing. A null link opens MainActivity, and a new UrlRouter is made on
     * each call. Every route gets the full path segment list, so the positions each route reads
     * count from the first path segment.
     */
    fun redirectToAppPage(appLink: Uri?) {
        if (appLink == null) {
            Log.d(TAG, "redirectToAppPage() called with a NULL uri. MainActivity will be loaded.")
            val mainIntent = Intent(mContext, MainActivity::class.java)
            startIntent(mainIntent)
        } else {
            val uriPathSegments = appLink.pathSegments

            when (UrlRouter().matchUri(appLink)) {
                UrlRouter.Route.HOME -> openHome(appLink, uriPathSegments)
                UrlRouter.Route.ARTIST -> openArtist(appLink, uriPathSegments)
                UrlRouter.Route.ARTIST_ALBUMS -> openArtistAlbums(appLink, uriPathSegments)
                UrlRouter.Route.ARTIST_PHOTOS -> openArtistPhotos(appLink, uriPathSegments)
                UrlRouter.Route.ARTIST_PHOTO -> openArtistPhoto(appLink, uriPathSegments)
                UrlRouter.Route.LYRICS -> openLyrics(appLink, uriPathSegments)
                UrlRouter.Route.PLAYLISTS -> openPlaylists(appLink, uriPathSegments)
                UrlRouter.Route.PLAYLIST -> openPlaylist(appLink, uriPathSegments)
                UrlRouter.Route.ALBUM -> openAlbum(appLink, uriPathSegments)
                UrlRouter.Route.SETTINGS -> openSettings(appLink, uriPathSegments)
                UrlRouter.Route.HELP -> openHelp(appLink, uriPathSegments)
                UrlRouter.Route.LEGAL_TERMS -> openLegalTerms(appLink, uriPathSegments)
                UrlRouter.Route.CONTACT -> openContact(appLink, uriPathSegments)
                UrlRouter.Route.ABOUT -> openAbout(appLink, uriPathSegments)
                UrlRouter.Route.TOPS -> openTops(appLink, uriPathSegments)
                UrlRouter.Route.TOP_SONGS -> openTopSongs(appLink, uriPathSegments)
                UrlRouter.Route.TOP_ARTISTS -> openTopArtists(appLink, uriPathSegments)
                UrlRouter.Route.TOP_ALBUMS -> openTopAlbums(appLink, uriPathSegments)
                UrlRouter.Route.BLOG -> openBlog(appLink, uriPathSegments)
                UrlRouter.Route.YOUTUBE_VIDEO -> openYoutubeVideo(appLink, uriPathSegments)
                UrlRouter.Route.INVALID -> openInvalidUri(appLink, uriPathSegments)
                // Links that match no known route are given to other apps through the chooser.
                UrlRouter.Route.NONE -> {
                    Log.d(TAG, "redirectToAppPage() case NONE called with: uri = [$appLink]")
                    openUrlWithChooser(appLink.toString())
                }
            }
        }
    }

    /**
     * Opens the url with an implicit VIEW Intent. It goes through startIntent, so it also gets the
     * app-link extras.
     */
    fun openUrlInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse(url)
        startIntent(intent)
    }


    /**
     * Settings are shown inside InternalActivity, the same way as help.
     */
    fun openSettings(uri: Uri, segments: List<String>) {
        Log.d(TAG, "settings() called with: uri = [$uri], segments = [$segments]")
        val internalIntent = createInternalIntent(NavigationItem.NavItemType.SETTINGS)
        startIntent(internalIntent)
    }

    fun openTopAlbums(uri: Uri, segments: List<String>) {
        Log.d(TAG, "topAlbums() called with: uri = [$uri], segments = [$segments]")

        val mostPopIntent = Intent(mContext, MostPopularActivity::class.java)
        mostPopIntent.putExtra("bk_start_position", 2)
        if (segments.size > 2) {
            val genreDns = segments[2]
            mostPopIntent.putExtra("bk_genre_dns", genreDns)
        }
        startIntent(mostPopIntent)
    }

    fun openTopArtists(uri: Uri, segments: List<String>) {
        Log.d(TAG, "topArtists() called with: uri = [$uri], segments = [$segments]")
        val mostPopIntent = Intent(mContext, MostPopularActivity::class.java)
        mostPopIntent.putExtra("bk_start_position", 1)
        if (segments.size > 2) {
            val genreDns = segments[2]
            mostPopIntent.putExtra("bk_genre_dns", genreDns)
        }
        startIntent(mostPopIntent)
    }

    companion object {
        private val TAG = AppIndexingRouter::class.java.simpleName
    }
}
