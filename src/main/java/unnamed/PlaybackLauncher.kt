/*
 * Sets up playback and opens LyricsActivity for one content source per subclass: album, genre,
 * artist, a radio of several artists, or a ready playlist. The Factory companion picks the
 * subclass and can fill songName, artistName and preference before launch runs, either called
 * directly or posted by setPageSourceAndNotify. The album, genre, artist and radio launchers
 * configure the player facade when one exists and pass their source identifiers as intent extras.
 * PlaylistLauncher loads the playlist into the player itself and reports failure through the
 * callback when it cannot. All of them finish through launchActivity, which adds flags, tracking
 * and the page source and then starts the activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity
import com.fennenex.ouvirmusica.Activities.LyricsActivity
import com.fennenex.ouvirmusica.Backend.Models.ParcelableSong
import com.fennenex.ouvirmusica.R

abstract class PlaybackLauncher
/**
 * firstIndexToPlay and persistPlaylist are public vars that subclasses read only when launch
 * builds its intent, so changes made before launch still take effect.
 */
constructor(var firstIndexToPlay: Int, var persistPlaylist: Boolean, private var autoPlay: Boolean) {

    //Listeners
    var listener: PlaybackCallback? = null
    // Null until setPageSourceAndNotify runs; launch passes it to setPlaySource and launchActivity
    // sends it as bk_page_source.
    var pageSource: AnalyticsTracker.LyricsSource? = null
        private set
    // The no-argument Handler uses the Looper of the thread that constructs the launcher, so
    // launch posted through it runs on that thread.
    private val handler = Handler()
    var songName: String? = null
    var artistName: String? = null
    // One flag feeds both the song-name and artist-name "if needed" extras.
    var useUnknownNameIfNeeded = true
    var fromFcmNotification = false

    // Supplies the first two setShuffle arguments; the default PREFERABLY_DISABLED passes false,
    // false.
    var preference = PlaybackPreference.PREFERABLY_DISABLED


    abstract fun launch()

    // A single Runnable instance lets removeCallbacks find and drop an earlier pending post of the
    // same launch.
    private val launchRunnable = Runnable { launch() }

    // Runs before any subclass init block and uses connectedPlayer?.player, while launch uses
    // playerFacade; when no player is connected nothing is cleared.
    init {
        autoPlay = true
        val bridge = PlayerMediaBridge.get()
        val playerService = bridge.connectedPlayer
        val playerFacade = playerService?.player

        if (playerFacade != null) {
            if (persistPlaylist)
                // Clearing happens at construction, so making a launcher with persistPlaylist true
                // stops current playback even if launch never runs.
                playerFacade.stopAndClear()


            //react against the preferences we just changed
            autoPlay = true

            if (!autoPlay) {
                playerFacade.getYoutubeController().pausePlayback()
            }
        }
    }

    fun onPlaybackChanged(isPlaying: Boolean) {
    }

    // Two calls before the handler runs give a single launch using the second page source, because
    // the pending post is removed first.
    fun setPageSourceAndNotify(pageSource: AnalyticsTracker.LyricsSource?) {
        this.pageSource = pageSource

        handler.removeCallbacks(launchRunnable)
        // Posting instead of calling launch directly makes launch run on a later message-loop
        // turn, after the caller returns.
        handler.post(launchRunnable)
    }

    fun launchActivity(intent: Intent, context: Context, listener: PlaybackCallback?) {
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (context !is Activity)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Navigation is tracked only when the caller is not a LetrasBaseActivity and the intent is
        // not marked fromAppIndexing.
        if (context !is LetrasBaseActivity && !intent.getBooleanExtra("fromAppIndexing", false)) {
            Analytics.instance.trackNavigation(null, intent.component)
        }

        // Added after the subclass extras, so the intent always carries the launcher's current
        // pageSource, possibly null.
        intent.putExtra("bk_page_source", pageSource)
        context.startActivity(intent)

        // onSuccess fires once startActivity returns; if startActivity throws, the callback is
        // skipped.
        listener?.onSuccess()
    }

    // Among the launchers shown, only PlaylistLauncher calls onFailure; the others report only
    // success.
    interface PlaybackCallback {
        fun onSuccess()
        fun onFailure()
    }

    class AlbumLauncher(private val context: Context,
                        private val albumArtistDns: String,
                        private val albumUrl: String,
                        firstIndexToPlay: Int,
                        persistPlaylist: Boolean,
                        autoPlay: Boolean) : PlaybackLauncher(firstIndexToPlay, persistPlaylist, true) {

        /**
         * A missing player facade is not a failure here: player setup is skipped and the activity
         * still opens, finding the album by albumArtistDns and albumUrl.
         */
        override fun launch() {
            val bridge = PlayerMediaBridge.get()
            val playerFacade = bridge.playerFacade

            if (playerFacade != null) {
                playerFacade.setShuffle(preference.isEnabled, preference.isForced, false)
                playerFacade.setSongChanging(true)
                playerFacade.setPlaySource(pageSource)
            }

            val intent = Intent(context, LyricsActivity::class.java)
            // The load mode travels as an ordinal int, so reordering PlayerLoadMode entries
            // changes what existing intents mean to LyricsActivity.
            intent.putExtra("bk_player_load_mode", LyricsActivity.PlayerLoadMode.YOUTUBE_VIDEO.ordinal)
            intent.putExtra("bk_auto_play", true)
            intent.putExtra("bk_album_artist_dns_to_load_from", albumArtistDns)
            intent.putExtra("bk_album_url_to_load_from", albumUrl)
            intent.putExtra("bk_first_index_to_play", firstIndexToPlay)
            intent.putExtra("bk_persist_playlist", persistPlaylist)
            intent.putExtra("fromFcmNotification", fromFcmNotification)
            intent.putExtra("bk_song_name", songName)
            intent.putExtra("bk_use_unknown_song_name_if_needed", useUnknownNameIfNeeded)
            intent.putExtra("bk_song_artist_name", artistName)
            intent.putExtra("bk_use_unknown_artist_name_if_needed", useUnknownNameIfNeeded)

            launchActivity(intent, context, listener)
        }
    }

    class GenreLauncher(private val context: Context,
                        private val genreDns: String,
                        firstIndexToPlay: Int,
                        private val firstSong: BaseSong?,
                        persistPlaylist: Boolean,
                        autoPlay: Boolean) : PlaybackLauncher(firstIndexToPlay, persistPlaylist, true) {

        override fun launch() {
            val bridge = PlayerMediaBridge.get()
            val playerFacade = bridge.playerFacade

            if (playerFacade != null) {
                playerFacade.setShuffle(preference.isEnabled, preference.isForced, false)
                playerFacade.setSongChanging(true)
                playerFacade.setPlaySource(pageSource)
            }

            val intent = Intent(context, LyricsActivity::class.java)
            intent.putExtra("bk_player_load_mode", LyricsActivity.PlayerLoadMode.YOUTUBE_VIDEO.ordinal)
            intent.putExtra("bk_auto_play", true)
            intent.putExtra("bk_top_songs_genre_dns_to_load_from", genreDns)
            intent.putExtra("bk_first_index_to_play", firstIndexToPlay)
            // The bk_first_song_to_play extra is present only when a first song was given; it is
            // wrapped as a ParcelableSong.
            if (firstSong != null)
                intent.putExtra("bk_first_song_to_play", ParcelableSong(firstSong))
            intent.putExtra("bk_persist_playlist", persistPlaylist)
            intent.putExtra("fromFcmNotification", fromFcmNotification)
            intent.putExtra("bk_song_name", songName)
            intent.putExtra("bk_use_unknown_song_name_if_needed", useUnknownNameIfNeeded)
            intent.putExtra("bk_song_artist_name", artistName)
            intent.putExtra("bk_use_unknown_artist_name_if_needed", useUnknownNameIfNeeded)

            launchActivity(intent, context, listener)
        }
    }

    class PlaylistLauncher(private val context: Context,
                           private val playlist: MusicPlaylist,
                           private val startIndex: Int,
                           persistPlaylist: Boolean,
                           autoPlay: Boolean,
                           private val shouldLaunch: Boolean) : PlaybackLauncher(startIndex, persistPlaylist, true) {

        /**
         * Changes the caller's playlist object: isEditable follows persistPlaylist, and a null or
         * empty title is replaced by the default name string.
         */
        init {
            playlist.isEditable = persistPlaylist
            if (TextUtils.isEmpty(playlist.title)) {
                playlist.title = context.getString(R.string.current_playlist_default_playlist_name)
            }
        }

        /**
         * Returns true only when the playlist has songs and the index is -1 or in range; with 3
         * songs, index 2 or -1 loads, while 3 or -2 returns false.
         */
        fun loadPlaylist(playerFacade: PlayerFacade): Boolean {
            if (!playlist.isSongsEmpty) {
                // && binds tighter than ||, so this reads as index == -1 || (0 <= index <
                // songCount).
                if (firstIndexToPlay == -1 || firstIndexToPlay >= 0 && firstIndexToPlay < playlist.songCount) {
                    // Shuffle is set before loading so the load sees the chosen preference.
                    playerFacade.setShuffle(preference.isEnabled, preference.isForced, false)
                    playerFacade.loadPlaylistAndPlay(playlist, firstIndexToPlay, null, playlist.isEditable, true, true, true)
                    playerFacade.setPlaySource(pageSource)
                    return true
                }
            }
            return false
        }

        /**
         * A missing facade or a rejected playlist both call onFailure when a listener is set and
         * return without starting the activity.
         */
        override fun launch() {
            val bridge = PlayerMediaBridge.get()
            val playerFacade = bridge.playerFacade
            if (playerFacade == null) {
                if (listener != null) {
                    listener!!.onFailure()
                }
                return
            }

            val didLoadPlaylist = loadPlaylist(playerFacade)
            if (!didLoadPlaylist) {
                if (listener != null) {
                    listener!!.onFailure()
                }
                return
            }

            var loadMode: LyricsActivity.PlayerLoadMode = LyricsActivity.PlayerLoadMode.LOCAL_MP3
            // Reads the song the player reports as current after loading rather than indexing by
            // firstIndexToPlay; the !! throws if getSong returns null.
            val currentIndex = playerFacade.getCurrentIndex()
            val firstSong = playlist.getSong(currentIndex)!!

            val isPlayerShrunk = playerFacade.getYoutubeController().playbackState == FloatingLyricsView.PanelState.SHRUNK
            val isCurrentSong = playerFacade.isCurrentSong(firstSong)

            // A song flagged local or with LOCAL source gets LOCAL_MP3; any other song gets
            // YOUTUBE_VIDEO.
            if (firstSong.isLocal || firstSong.source == MediaItem.ArtistSource.LOCAL) //mp3 song
                loadMode = LyricsActivity.PlayerLoadMode.LOCAL_MP3
            else if (firstSong.source != MediaItem.ArtistSource.LOCAL) loadMode = LyricsActivity.PlayerLoadMode.YOUTUBE_VIDEO else if (isPlayerShrunk && isCurrentSong) loadMode = LyricsActivity.PlayerLoadMode.YOUTUBE_VIDEO


            // These locals shadow the properties: a null or empty launcher name falls back to the
            // current song's own name and artist.
            val songName = if (TextUtils.isEmpty(songName)) firstSong.name else this.songName
            val artistName = if (TextUtils.isEmpty(artistName)) firstSong.artistName else this.artistName

            // With shouldLaunch false the playlist still loads and plays, but no activity starts
            // and onSuccess is never called.
            if (shouldLaunch) {
                val intent = Intent(context, LyricsActivity::class.java)
                intent.putExtra("bk_player_load_mode", loadMode.ordinal)
                intent.putExtra("bk_auto_play", true)
                // Sends startIndex, which may differ from firstIndexToPlay if that var was changed
                // after construction; no source or bk_persist_playlist extra is sent because the
                // player already holds the playlist.
                intent.putExtra("bk_first_index_to_play", startIndex)
                intent.putExtra("fromFcmNotification", fromFcmNotification)
                intent.putExtra("bk_song_name", songName)
                intent.putExtra("bk_use_unknown_song_name_if_needed", useUnknownNameIfNeeded)
                intent.putExtra("bk_song_artist_name", artistName)
                intent.putExtra("bk_use_unknown_artist_name_if_needed", useUnknownNameIfNeeded)

                launchActivity(intent, context, listener)
            }
        }
    }

    class ArtistLauncher(private val context: Context,
                         artistName: String,
                         private val artistDns: String,
                         firstIndexToPlay: Int,
                         persistPlaylist: Boolean,
                         autoPlay: Boolean) : PlaybackLauncher(firstIndexToPlay, persistPlaylist, true) {

        init {
            // Stores the constructor's artist name as the bk_song_artist_name value, unless a
            // caller assigns artistName again before launch.
            this.artistName = artistName
        }

        override fun launch() {
            val bridge = PlayerMediaBridge.get()
            val playerFacade = bridge.playerFacade

            if (playerFacade != null) {
                playerFacade.setShuffle(preference.isEnabled, preference.isForced, false)
                playerFacade.setSongChanging(true)
                playerFacade.setPlaySource(pageSource)
            }

            val intent = Intent(context, LyricsActivity::class.java)
            intent.putExtra("bk_player_load_mode", LyricsActivity.PlayerLoadMode.YOUTUBE_VIDEO.ordinal)
            intent.putExtra("bk_auto_play", true)
            intent.putExtra("bk_artist_dns_to_load_from", artistDns)
            intent.putExtra("bk_first_index_to_play", firstIndexToPlay)
            intent.putExtra("bk_persist_playlist", persistPlaylist)
            intent.putExtra("fromFcmNotification", fromFcmNotification)
            intent.putExtra("bk_song_name", songName)
            intent.putExtra("bk_use_unknown_song_name_if_needed", useUnknownNameIfNeeded)
            intent.putExtra("bk_song_artist_name", artistName)
            intent.putExtra("bk_use_unknown_artist_name_if_needed", useUnknownNameIfNeeded)

            launchActivity(intent, context, listener)
        }
    }

    // Passes 0 as firstIndexToPlay, and launch never sends bk_first_index_to_play.
    class ArtistsRadioLauncher(private val context: Context,
                               private val artistsDnses: List<String>,
                               private val firstSong: BaseSong?,
                               persistPlaylist: Boolean,
                               autoPlay: Boolean,
                               private val firstSongYoutubeVideo: String?) : PlaybackLauncher(0, persistPlaylist, true) {

        override fun launch() {
            val bridge = PlayerMediaBridge.get()
            val playerFacade = bridge.playerFacade

            if (playerFacade != null) {
                playerFacade.setShuffle(preference.isEnabled, preference.isForced, false)
                playerFacade.setSongChanging(true)
                playerFacade.setPlaySource(pageSource)
            }

            // ["x", "y"] becomes "x,y", and the activity receives it as one string extra.
            val joinedArtistsDnses = TextUtils.join(",", artistsDnses)
            val intent = Intent(context, LyricsActivity::class.java)
            intent.putExtra("bk_player_load_mode", LyricsActivity.PlayerLoadMode.YOUTUBE_VIDEO.ordinal)
            intent.putExtra("bk_auto_play", true)
            intent.putExtra("bk_artists_radio_dnses_to_load_from", joinedArtistsDnses)
            if (firstSong != null)
                intent.putExtra("bk_first_song_to_play", ParcelableSong(firstSong))
            // Added even when null, unlike bk_first_song_to_play.
            intent.putExtra("bk_first_song_youtube_video", firstSongYoutubeVideo)
            intent.putExtra("bk_persist_playlist", persistPlaylist)
            intent.putExtra("fromFcmNotification", fromFcmNotification)
            intent.putExtra("bk_song_name", songName)
            intent.putExtra("bk_use_unknown_song_name_if_needed", useUnknownNameIfNeeded)
            intent.putExtra("bk_song_artist_name", artistName)
            intent.putExtra("bk_use_unknown_artist_name_if_needed", useUnknownNameIfNeeded)

            launchActivity(intent, context, listener)
        }
    }

    // isEnabled and isForced become the first two setShuffle arguments in every launch that
    // configures the player.
    enum class PlaybackPreference(val isEnabled: Boolean, val isForced: Boolean) {
        PREFERABLY_ENABLED(true, false),
        PREFERABLY_DISABLED(false, false),
        FORCIBLY_ENABLED(true, true),
        FORCIBLY_DISABLED(false, true)
    }

    companion object Factory {

        fun createForAlbum(context: Context,
                           albumArtistDns: String,
                           albumUrl: String,
                           firstIndexToPlay: Int = 0,
                           persistPlaylist: Boolean = true,
                           autoPlay: Boolean = true): PlaybackLauncher {
            return AlbumLauncher(context, albumArtistDns, albumUrl, firstIndexToPlay, persistPlaylist, true)
        }

        fun createForArtist(context: Context,
                            artistName: String,
                            artistDns: String,
                            firstIndexToPlay: Int = 0,
                            persistPlaylist: Boolean = true,
                            autoPlay: Boolean = true): PlaybackLauncher {
            return ArtistLauncher(context, artistName, artistDns, firstIndexToPlay, persistPlaylist, true)
        }

        /**
         * Either builds a playlist from the artist's songs starting at this song, or starts a
         * radio seeded by the artist slug with this song first; the slug's !! throws when it is
         * null.
         */
        @JvmStatic
        fun createForArtistSong(context: Context,
                                artist: ContentItem,
                                song: SongLyricsItem,
                                useArtistPlaylist: Boolean,
                                persistPlaylist: Boolean,
                                autoPlay: Boolean): PlaybackLauncher {
            val songName = song.getDisplayName(context)
            val artistName = song.getArtistNameOrDefault(context)

            if (useArtistPlaylist) {
                val artistSongs = artist.songs

                val playlist = MusicPlaylist(artistSongs)
                // indexOf returns -1 when the song is not in artist.songs, which loadPlaylist
                // still accepts.
                val firstIndexToPlay = artistSongs.indexOf(song)

                val playbackLauncher = createForPlaylist(context, playlist, firstIndexToPlay, persistPlaylist, true)
                // Assigned after construction, so these names take priority over
                // PlaylistLauncher's fallback to the current song.
                playbackLauncher.songName = songName
                playbackLauncher.artistName = artistName
                return playbackLauncher
            } else {
                val artistDns = artist.slug
                val playbackLauncher = createForArtistRadio(context, artistDns!!, song, persistPlaylist, true, null)
                playbackLauncher.songName = songName
                playbackLauncher.artistName = artistName
                return playbackLauncher
            }
        }

        /**
         * Wraps the single dns in a one-element list and hands it to createForArtistsRadio.
         */
        fun createForArtistRadio(context: Context,
                                 artistDns: String,
                                 song: BaseSong? = null,
                                 persistPlaylist: Boolean = true,
                                 autoPlay: Boolean = true,
                                 firstSongYoutubeVideo: String? = null): PlaybackLauncher {
            return createForArtistsRadio(context, listOf(artistDns), song, persistPlaylist, true, firstSongYoutubeVideo)
        }

        fun createForArtistsRadio(context: Context,
                                  artistsDnses: List<String>,
                                  firstSong: BaseSong? = null,
                                  persistPlaylist: Boolean = true,
                                  autoPlay: Boolean = true,
                                  firstSongYoutubeVideo: String? = null): PlaybackLauncher {
            return ArtistsRadioLauncher(context, artistsDnses, firstSong, persistPlaylist, true, firstSongYoutubeVideo)
        }

        @JvmStatic
        fun createForArtistTrack(context: Context, artist: LocalArtist, song: LocalSong,
                                 useArtistPlaylist: Boolean, persistPlaylist: Boolean,
                                 autoPlay: Boolean): PlaybackLauncher {
            val songName = song.getDisplayName(context)
            val artistName = song.getArtistNameOrDefault(context)
            val artistTitle = artist.getDisplayName(context)

            // The playlist is always built from this list; useArtistPlaylist only decides whether
            // it is reordered.
            val songs = artist.getSongsSortedByName(context)

            // Move the highlighted songs to the front of the list
            if (useArtistPlaylist) {
                val hightlightSongs = TopItemSelector().select(songs, null)
                // removeAll then addAll at 0 moves the selected songs to the front in the order
                // select returns them: [A, B, C, D] with [C, A] selected becomes [C, A, B, D].
                songs.removeAll(hightlightSongs)
                songs.addAll(0, hightlightSongs)
            }

            val playlist = MusicPlaylist(songs)
            playlist.title = artistTitle
            // The index is taken after reordering, so it points at the song's new position.
            val firstIndexToPlay = songs.indexOf(song)

            val playbackLauncher = createForPlaylist(context, playlist, firstIndexToPlay, persistPlaylist, true)
            playbackLauncher.songName = songName
            playbackLauncher.artistName = artistName
            playbackLauncher.preference = PlaybackPreference.PREFERABLY_DISABLED

            return playbackLauncher
        }

        @JvmStatic
        fun createForPlaylist(context: Context,
                              playlist: MusicPlaylist,
                              firstIndexToPlay: Int = 0,
                              persistPlaylist: Boolean = true,
                              autoPlay: Boolean = true,
                              shouldLaunch: Boolean = true): PlaybackLauncher {
            // shouldLaunch defaults to true, so factories that leave it out always start the
            // activity.
            return PlaylistLauncher(context, playlist, firstIndexToPlay, persistPlaylist, true, shouldLaunch)
        }

        fun createForSong(context: Context,
                          song: BaseSong,
                          firstIndexToPlay: Int = 0,
                          persistPlaylist: Boolean = true,
                          autoPlay: Boolean = true): PlaybackLauncher {
            // A one-song playlist accepts only 0 or -1; any other index makes loadPlaylist fail
            // and launch call onFailure.
            val playlist = MusicPlaylist(song)
            return createForPlaylist(context, playlist, firstIndexToPlay, persistPlaylist, true)
        }

        /**
         * firstIndexToPlay has a default but firstSong, after it, does not, so Kotlin callers must
         * pass the index or name firstSong.
         */
        fun createForGenre(context: Context,
                           genreDns: String,
                           firstIndexToPlay: Int = 0,
                           firstSong: BaseSong?,
                           persistPlaylist: Boolean = true,
                           autoPlay: Boolean = true): PlaybackLauncher {
            return GenreLauncher(context, genreDns, firstIndexToPlay, firstSong, persistPlaylist, true)
        }
    }
}
