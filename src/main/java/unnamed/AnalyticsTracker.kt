/*
 * Defines the analytics vocabulary as nested enums whose string fields become event names, labels
 * or parameter values, and forwards each tracking call to FirebaseAnalyticsMgr or
 * FacebookAnalyticsMgr. A caller picks a constant, and the tracker passes it on as is or first
 * converts it: a share-sheet type goes through ShareType into ShareEvent, a ManagedSetting or
 * FeatureFlag becomes a SettingsEvent, and raw storage amounts are turned into bucket labels by
 * songCountRange. The conversions that can fail are paired with the methods that consume them:
 * fromShare throws when no event matches and trackShare catches that, while mapSettingEvent
 * returns null and trackSettingsEvent drops null. The object keeps no mutable state of its own,
 * and TAG is used only for the debug log lines written when an event cannot be built or sent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.ShareBottomActionSheetActivity
import unnamed.FeatureFlags.FeatureFlag
import unnamed.FeatureFlags.ManagedSetting
import unnamed.NavigationItem.NavItemType
import java.util.Locale

/**
 * Helper methods and event names for the app's analytics tracking.
 */
object AnalyticsTracker {

    /**
     * Resolves to the object's simple class name and tags every Log.d call in this object,
     * including the ones inside the nested enum companions.
     */
    val TAG: String = AnalyticsTracker::class.java.simpleName

    /**
     * Labels for screens, passed whole to trackPageView. Several labels share a prefix before a
     * slash, such as Home, Top or Playlists, which groups related screens under one parent name.
     */
    enum class ScreenName(val value: String) {
        ABOUT_ACTIVITY("Sobre"),
        ALBUM_ACTIVITY("Álbum"),
        ALBUMS_ACTIVITY("Albuns"),
        ARTIST_ACTIVITY("Artista"),
        ARTIST_PHOTO_GRID_ACTIVITY("Fotos do artista"),
        ARTIST_SONG_ACTIVITY("Músicas do artista"),
        CONTACT_ACTIVITY("Contato"),
        GENRES_ACTIVITY("Gêneros"),
        LYRICS_ACTIVITY_LOCAL("Player"),
        LYRICS_ACTIVITY_REMOTE("Letras.mus.br Player"),
        VIDEOS_LIST_ACTIVITY("Escolher video"),
        MOMENTS_ACTIVITY("Momentos"),
        MOMENT_ACTIVITY("Momento"),
        MORE_FRAGMENT("Home/More"),
        PHOTOS_SLIDESHOW_ACTIVITY("Foto slideshow"),
        CURRENT_PLAYLIST_ACTIVITY("Player Playlist"),
        PLAYLIST_ACTIVITY("Playlist"),
        PLAYLISTS_ACTIVITY("Playlists (filtros)"),
        LYRICS_SEARCHER_ACTIVITY("Busca da tela de letra"),
        SEARCH_FRAGMENT("Busca Geral"),
        SEARCH_SONG_PLAYLIST_ACTIVITY("Busca para a playlist"),
        ACR_LETRAS_FRAGMENT("ACR"),
        HELP_FRAGMENT("Ajuda"),
        LIB_FRAGMENT_NO_PERMISSION("Home/NoPermission"),
        LIB_FRAGMENT_NO_SONGS("Home/NoSongs"),
        LIBRARY_TAB_FRAGMENT("Home/Biblioteca"),
        SUGGESTIONS_FRAGMENT("Home/Sugestões"),
        ARTISTS_LIST_FRAGMENT("Home/Lista de Artistas"),
        ALBUMS_LIST_FRAGMENT("Home/Lista de Álbuns"),
        SONGS_LIST_FRAGMENT("Home/Lista de Músicas"),
        FOLDERS_LIST_FRAGMENT("Home/Lista de Pastas"),
        PLAYLISTS_LETRAS_FRAGMENT("Playlists/Letras.mus.br"),
        PLAYLISTS_USER_FRAGMENT("Playlists/Usuário"),
        TOP_ALBUMS_FRAGMENT("Top/Álbuns"),
        TOP_ARTISTS_FRAGMENT("Top/Artistas"),
        TOP_SONGS_FRAGMENT("Top/Músicas"),
        SETTINGS_FRAGMENT("Configurações")
    }

    /**
     * Two-state result whose value is the lowercase word for each state.
     */
    public enum class PermissionState(val value: String) {
        GIVEN("given"),
        DENIED("denied")
    }

    /**
     * Each constant carries two strings, value and firebaseValue. They differ for ADD_TO_PLAYLIST
     * and CREATE_PLAYLIST and are equal for the other four. The whole constant is handed to
     * FirebaseAnalyticsMgr, so give both strings when adding an entry.
     */
    enum class AnalyticsEvent(val value: String, val firebaseValue: String) {
        ADD_TO_PLAYLIST("add_to_playlist", "playlist_add_to_playlist"),
        CREATE_PLAYLIST("create_playlist", "playlist_new_playlist_created"),
        MIXED("listagem_com_playlists_mistas", "listagem_com_playlists_mistas"),
        NOT_MIXED("listagem_sem_playlists_mistas", "listagem_sem_playlists_mistas"),
        CURATED_PLAYLIST_SONG_HIT("curated_song_hit", "curated_song_hit"),
        PLAYLISTS_TOP_4_CLICKED("playlists_top4_clicked", "playlists_top4_clicked")
    }

    /**
     * Home-screen interactions, logged through trackHomeEvent together with an optional slug and
     * title.
     */
    enum class HomeEvent(val value: String) {
        HOME_GENRE_CONSUMED_CONTENT("home_genre_consumed_content"),
        HIGHLIGHT("home_highlight"),
        GENRE("home_genre"),
        PLAYLIST("home_playlist"),
        SEE_MORE_PLAYLISTS("home_see_more_playlists"),
        TOP_SONG("home_top_song"),
        SEE_MORE_TOP_SONGS("home_see_more_top_songs"),
        TOP_ARTIST("home_top_artist"),
        SEE_MORE_TOP_ARTISTS("home_see_more_top_artist"),
        RECOMMENDED_SONG("home_recommended_song"),
        RECOMMENDED_ALBUM("home_recommended_album"),
        RECOMMENDED_ARTIST("home_recommended_artist"),
        MOMENT("home_moment"),
        SEE_MORE_MOMENTS("home_see_more_moments")
    }

    /**
     * Origin of an opened lyrics view, sent through trackLyricsSource. PLAYLIST_HOME,
     * PLAYLIST_PAGE and PLAYLISTS_OR_MOMENTS share one value string, so the logged name does not
     * tell them apart, and a lookup by value would not give back a single constant.
     */
    enum class LyricsSource(val value: String) {
        APP_INDEXING("lyrics_source_app_indexing"),
        EXTERNAL_SONG("lyrics_source_external_song"),
        HIGHLIGHT("lyrics_source_highlight"),
        LIBRARY("lyrics_source_library"),
        PLAYLIST_HOME("lyrics_source_playlist_page"),
        PLAYLIST_PAGE("lyrics_source_playlist_page"),
        PLAYLISTS_OR_MOMENTS("lyrics_source_playlist_page"),
        PUSH_NOTIFICATION("lyrics_source_push_notification"),
        RECOMMENDED_SONGS("lyrics_source_recommended_songs"),
        SEARCH("lyrics_source_search"),
        TOP_SONGS("lyrics_source_top_songs"),
        TOP_ARTISTS("lyrics_source_top_artists"),
        RECOMMENDED_ARTISTS("lyrics_source_recommended_artists"),
        MOST_ACCESSED("lyrics_source_most_accessed"),
        WIDGET("lyrics_source_widget"),
        CONTENT_PROVIDER("lyrics_source_content_provider"),
        FILE_EXPLORER("lyrics_source_file_explorer")
    }

    /**
     * value is internal, so code outside this module can pass these constants around but cannot
     * read their strings.
     */
    enum class SearchSource(internal val value: String) {
        ACR_SEARCH("search_acr"),
        ALBUM("album"),
        APP_INDEXING("app_indexing"),
        ARTIST("artist"),
        ARTIST_SONGS("artista_songs"),
        HIGHLIGHT("highlight"),
        HOME_TOP_SONGS("home_top_songs"),
        HOME_RECOMMENDED_SONGS("home_recommended_songs"),
        LIBRARY("library"),
        LIBRARY_FOLDERS("library_folders"),
        LOCAL_ALBUM("local_album"),
        LOCAL_ARTIST("local_artist"),
        LOCAL_ARTIST_SONGS("local_artist_songs"),
        LOCAL_SEARCH("local_search"),
        MOST_POPULAR("most_popular"),
        OTHERS("others"),
        PLAYLIST("playlist"),
        SEARCH("search")
    }

    /**
     * Widget on/off state, sent through trackWidgetEvent with a Context to FacebookAnalyticsMgr.
     */
    enum class WidgetState(val value: String) {
        WIDGET_DISABLED("widget_disabled"),
        WIDGET_ENABLED("widget_enabled")
    }

    /**
     * Album-page entry points into lyrics, each sent through trackLyricsFromAlbum.
     */
    enum class LyricsAlbumEvent(val value: String) {
        LYRICS_FROM_ALBUM_LISTEN_BUTTON("lyrics_from_album_listen_button"),
        LYRICS_FROM_ALBUM_SHUFFLE_BUTTON("lyrics_from_album_shuffle_button"),
        LYRICS_FROM_ALBUM_SONG("lyrics_from_album_song")
    }

    /**
     * Artist-page entry points into lyrics, each sent through trackLyricsFromArtist.
     */
    enum class LyricsArtistEvent(val value: String) {
        LYRICS_FROM_ARTIST_LISTEN_BUTTON("lyrics_from_artist_listen_button"),
        LYRICS_FROM_ARTIST_SHUFFLE_BUTTON("lyrics_from_artist_shuffle_button"),
        LYRICS_FROM_ARTIST_SONG("lyrics_from_artist_song"),
        LYRICS_FROM_ARTIST_ALL_SONGS("lyrics_from_artist_all_songs"),
        LYRICS_FROM_ARTIST_ALBUM("lyrics_from_artist_album")
    }

    /**
     * Playlist-page entry points into lyrics, sent through trackLyricsFromPlaylist.
     */
    enum class LyricsPlaylistEvent(val value: String) {
        LYRICS_FROM_PLAYLIST_SONG("lyrics_from_playlist_song"),
        LYRICS_FROM_PLAYLIST_LISTEN_BUTTON("lyrics_from_playlist_listen_button"),
        LYRICS_FROM_PLAYLIST_SHUFFLE_BUTTON("lyrics_from_playlist_shuffle_button")
    }

    /**
     * Entry points from user playlists, split by where the playlist's songs come from, sent
     * through trackLyricsFromPlaylistUser.
     */
    enum class LyricsPlaylistUserEvent(val value: String) {
        LYRICS_FROM_PLAYLIST_USER_SOURCE_LETRAS("lyrics_from_playlist_user_source_letras"),
        LYRICS_FROM_PLAYLIST_USER_SOURCE_LIBRARY("lyrics_from_playlist_user_source_library"),
        LYRICS_FROM_PLAYLIST_USER_SOURCE_MIXED("lyrics_from_playlist_user_source_mixed"),
        LYRICS_FROM_PLAYLIST_LETRAS("lyrics_from_playlist_letras")
    }

    /**
     * Most constants reach FirebaseAnalyticsMgr through trackPlayerEvent. PLAYER_SONG_ENDED and
     * PLAYER_SONG_CHANGED also have their own wrappers, while PLAYER_FAST_FOWARD goes to
     * FacebookAnalyticsMgr through trackFastForward.
     */
    enum class PlayerEvent(val value: String) {
        PLAYER_BACKWARD_PRESSED("player_backward_pressed"),
        PLAYER_FORWARD_PRESSED("player_forward_pressed"),
        PLAYER_MEDIA_CHANGE_TO_LOCAL("player_media_change_to_local"),
        PLAYER_MEDIA_CHANGE_TO_YOUTUBE("player_media_change_to_youtube"),
        PLAYER_PARTIAL_PLAY("player_partial_play"),
        PLAYER_PAUSE_PRESSED("player_pause_pressed"),
        PLAYER_PLAY_LOCAL_SONG("player_play_local_song"),
        PLAYER_PLAY_PRESSED("player_play_pressed"),
        PLAYER_PLAY_YOUTUBE_SONG("player_play_youtube_song"),
        PLAYER_REPEAT_ALL("player_repeat_all"),
        PLAYER_REPEAT_NONE("player_repeat_none"),
        PLAYER_REPEAT_ONE("player_repeat_one"),
        PLAYER_SEEKED_MANUALLY("player_seeked_manually"),
        PLAYER_SHUFFLE_DISABLED("player_shuffle_disabled"),
        PLAYER_SHUFFLE_ENABLED("player_shuffle_enabled"),
        PLAYER_SONG_CHANGED("player_song_changed"),
        PLAYER_SONG_ENDED("player_song_ended"),
        PLAYER_TOTAL_PLAY("player_total_play"),
        PLAYER_FAST_FOWARD("player_fast_foward")
    }

    /**
     * Library song-count events, sent through trackSongStats.
     */
    enum class SongStatsEvent(val value: String) {
        TOTAL_SONGS("songs_stats_total_songs"),
        TOTAL_SONGS_WITHOUT_WHATSAPP("song_stats_total_songs_wo_what"),
        SONG_DELETED("songs_stats_song_deleted")
    }

    enum class RingtoneEvent(val value: String) {
        SET_RINGTONE("set_ringtone")
    }

    enum class LockscreenWarningEvent(val value: String) {
        YOUTUBE_LOCKSCREEN_WARNING("youtube_lockscreen_warning")
    }
    /**
     * Both trackLyricsSetting and trackLyricsFontSize take this type. Only trackLyricsFontSize
     * attaches the numeric size as an extra.
     */
    enum class LyricsSettingEvent(val value: String) {
        ORIENTATION_LANDSCAPE("lyrics_orientation_landscape"),
        ORIENTATION_PORTRAIT("lyrics_orientation_portrait"),
        TEXT_COPY_ALL("lyrics_copy_all"),
        TEXT_COPY_SNIPPET("lyrics_copy_snippet"),
        CHANGE_LYRICS("lyrics_changed_by_user"),
        MARKED_AS_INSTRUMENTAL("marked_as_instrumental"),
        FONT_SIZE_DEFAULT("lyrics_font_size_default"),
        FONT_SIZE_SMALL("lyrics_font_size_small"),
        FONT_SIZE_BIG("lyrics_font_size_big")
    }

    /**
     * Which text a lyrics view shows when a translation exists, sent through
     * trackLyricsTranslation.
     */
    enum class LyricsTranslationEvent(val value: String) {
        LYRICS_VIEW_WITH_TRANSLATION_BOTH("lyrics_view_with_translation_both"),
        LYRICS_VIEW_WITH_TRANSLATION_ORIGINAL("lyrics_view_with_translation_original"),
        LYRICS_VIEW_WITH_TRANSLATION_TRANSLATION("lyrics_view_with_translation_translation")
    }

    /**
     * Outcome of the notification permission prompt, sent through trackNotificationPermission.
     */
    enum class NotificationPermissionEvent(val value: String) {
        GIVEN("notification_permission_asked_given"),
        DENIED("notification_permission_asked_denied")
    }

    /**
     * Holds two kinds of constants. The first four are speed tiers reached through
     * fromPerformance, while INTERNAL_MEMORY and AVAILABLE_MEMORY name storage readings and are
     * used in this file only by trackDeviceStorage.
     */
    enum class DevicePerformance(val value: String) {
        FAST("device_performance_fast"),
        MEDIUM("device_performance_medium"),
        SLOW("device_performance_slow"),
        VERY_SLOW("device_performance_very_slow"),
        INTERNAL_MEMORY("device_internal_disk"),
        AVAILABLE_MEMORY("device_free_disk");

        companion object {
            /**
             * Maps a classifier tier to the constant of the same name. Any tier without a listed
             * branch yields null, and trackDevicePerformance takes a non-null value, so callers
             * must handle null before calling it.
             */
            fun fromPerformance(performance: DevicePerformanceClassifier.PerformanceTier): DevicePerformance? =
                when (performance) {
                    DevicePerformanceClassifier.PerformanceTier.FAST -> FAST
                    DevicePerformanceClassifier.PerformanceTier.MEDIUM -> MEDIUM
                    DevicePerformanceClassifier.PerformanceTier.SLOW -> SLOW
                    DevicePerformanceClassifier.PerformanceTier.VERY_SLOW -> VERY_SLOW
                    else -> null
                }
        }
    }

    /**
     * Single database error event, always sent by trackDatabaseCorrupted without the caller
     * choosing it.
     */
    enum class DatabaseErrorEvent(val value: String) {
        DATABASE_CORRUPTED("database_corrupted")
    }

    /**
     * How a shortcut-launched flow ended, sent with its Intent through trackShortcutResult. value
     * is internal to the module.
     */
    enum class ResultStatus(internal val value: String) {
        CONSUMED("Consumed"),
        DISMISSED("Dismissed"),
        EXPIRED("Expired"),
        NOT_ALLOWED("Not allowed")
    }

    /**
     * Kind of item a search led to, sent together with the query text through trackSong.
     */
    enum class SongSource(val value: String) {
        LOCAL_SONG("local_song"),
        LOCAL_ARTIST("local_artist"),
        LOCAL_ALBUM("local_album"),
        ONLINE_SONG("online_song"),
        ONLINE_ARTIST("online_artist"),
        ONLINE_ALBUM("online_album"),
        ONLINE_PLAYLIST("online_playlist"),
        HISTORY("history")
    }

    /**
     * priority rises in declaration order from 0 for NONE to 4 for IDENTIFIED. This file passes
     * the constant whole to trackSearchOutcome and never reads priority itself.
     */
    enum class SearchOutcome(val value: String, val priority: Int) {
        NONE("nenhum", 0),
        CANCEL("cancelado", 1),
        TIME_OUT("tempo_esgotado", 2),
        LETRAS_NOT_FOUND("letras_nao_identificou", 3),
        IDENTIFIED("identificou", 4)
    }

    /**
     * Timed-event names, which unlike most names here contain spaces and capitals.
     * trackPageLoadTime pairs them with a preformatted time string.
     */
    enum class PageLoadEvent(val value: String) {
        LYRICS_PAGE_LOAD_EVENT_NAME("Lyrics Page Loading Time"),
        LYRICS_PAGE_LOAD_ON_SONG_CHANGED_EVENT_NAME("Lyrics Page Loading Time On Song Changed"),
        HOME_PAGE_LOAD_ON_LAUNCH_EVENT_NAME("Home Page Loading Time On Launch"),
        LIBRARY_PAGE_LOAD_ON_LAUNCH_EVENT_NAME("Library Page Loading Time On Launch"),
        LIBRARY_DATA_LOAD_EVENT_NAME("Library Data Loading Time")
    }

    enum class TopicEvent(val value: String) {
        SPACE_JUMPER_RELATED_TOPIC("space_jumper_topic")
    }

    /**
     * msg is a var, so assigning it changes the string seen by every user of that constant for the
     * rest of the process.
     */
    enum class SearchHistoryType(var msg: String) {
        HISTORY("history"),
        DIFF_HISTORY("search_result_diff_history"),
        EQ_HISTORY("search_result_eq_history")
    }

    /**
     * value is private, so other code reads the string through value(), as trackShortcutEvent
     * does.
     */
    enum class ShortcutEvent(private val value: String) {
        ACR("shortcut_acr"),
        MOST_ACCESSED("shortcut_most_accessed"),
        SEARCH("shortcut_search");

        fun value(): String {
            return value
        }
    }

    /**
     * eventName is the middle segment of the ShareEvent strings. PHOTO has no matching ShareEvent,
     * so fromShare finds nothing for it.
     */
    enum class ShareType(val eventName: String) {
        ARTIST("artist"),
        ALBUM("album"),
        PLAYLIST("playlist"),
        SELECTED_LYRICS("selected_lyrics"),
        SONG("song"),
        PHOTO("photo");

        companion object {
            /**
             * This when has no else branch, so it compiles only while it covers every constant of
             * the sheet's ShareType. Adding a constant there requires a branch here. PHOTO is
             * never produced by this mapping.
             */
            fun fromSheetType(type: ShareBottomActionSheetActivity.ShareType): ShareType =
                when (type) {
                    ShareBottomActionSheetActivity.ShareType.ARTIST -> ARTIST
                    ShareBottomActionSheetActivity.ShareType.ALBUM -> ALBUM
                    ShareBottomActionSheetActivity.ShareType.PLAYLIST -> PLAYLIST
                    ShareBottomActionSheetActivity.ShareType.SELECTED_LYRICS -> SELECTED_LYRICS
                    ShareBottomActionSheetActivity.ShareType.SONG -> SONG
                }
        }
    }

    /**
     * value is the last segment of the ShareEvent strings, and the comparison is case-sensitive.
     * For example, "Whatsapp" and "more" must match the event names exactly.
     */
    enum class ShareDestination(val value: String) {
        FACEBOOK("Facebook"),
        INSTAGRAM("Instagram"),
        MORE("more"),
        TWITTER("Twitter"),
        WHATSAPP("Whatsapp")
    }

    /**
     * Every string has the form share_<ShareType.eventName>_<ShareDestination.value>. Renaming
     * either piece without renaming the matching entries here breaks fromShare.
     */
    enum class ShareEvent(val value: String) {
        SHARE_ALBUM_FACEBOOK("share_album_Facebook"),
        SHARE_ALBUM_INSTAGRAM("share_album_Instagram"),
        SHARE_ALBUM_MORE("share_album_more"),
        SHARE_ALBUM_TWITTER("share_album_Twitter"),
        SHARE_ALBUM_WHATSAPP("share_album_Whatsapp"),
        SHARE_ARTIST_FACEBOOK("share_artist_Facebook"),
        SHARE_ARTIST_INSTAGRAM("share_artist_Instagram"),
        SHARE_ARTIST_MORE("share_artist_more"),
        SHARE_ARTIST_TWITTER("share_artist_Twitter"),
        SHARE_ARTIST_WHATSAPP("share_artist_Whatsapp"),
        SHARE_PLAYLIST_FACEBOOK("share_playlist_Facebook"),
        SHARE_PLAYLIST_INSTAGRAM("share_playlist_Instagram"),
        SHARE_PLAYLIST_MORE("share_playlist_more"),
        SHARE_PLAYLIST_TWITTER("share_playlist_Twitter"),
        SHARE_PLAYLIST_WHATSAPP("share_playlist_Whatsapp"),
        SHARE_SELECTED_LYRICS_FACEBOOK("share_selected_lyrics_Facebook"),
        SHARE_SELECTED_LYRICS_INSTAGRAM("share_selected_lyrics_Instagram"),
        SHARE_SELECTED_LYRICS_MORE("share_selected_lyrics_more"),
        SHARE_SELECTED_LYRICS_TWITTER("share_selected_lyrics_Twitter"),
        SHARE_SELECTED_LYRICS_WHATSAPP("share_selected_lyrics_Whatsapp"),
        SHARE_SONG_FACEBOOK("share_song_Facebook"),
        SHARE_SONG_INSTAGRAM("share_song_Instagram"),
        SHARE_SONG_MORE("share_song_more"),
        SHARE_SONG_TWITTER("share_song_Twitter"),
        SHARE_SONG_WHATSAPP("share_song_Whatsapp");

        companion object {
            fun fromShare(type: ShareType, destination: ShareDestination): ShareEvent =
                ShareEvent.values().first {
                    it.value == "share_${type.eventName}_${destination.value}"
                }
        }
    }

    /**
     * Placement where a premium offer was shown, passed as the source in trackPurchaseState.
     */
    enum class BannerLocation(val value: String) {
        ACR("acr"),
        APP_INDEXING("app_indexing"),

        HOME_TOP_BANNER("home_top_banner"),
        HOME_MIDDLE_BANNER("home_middle_banner"),
        HOME_BOTTOM_BANNER("home_bottom_banner"),

        LYRICS_AUDIO_SOURCE_MENU_OTHER_SOURCE("lyrics_audio_source_menu_other_source"),
        LYRICS_AUSIO_SOURCE_MENU_OTHER_VERSION("lyrics_audio_source_menu_other_version"),
        LYRICS_PLAYER("lyrics_player"),
        LYRICS_STREAMING("lyrics_streaming"),
        LYRICS_TOP_BANNER("lyrics_top_banner"),
        LYRICS_MIDDLE_BANNER("lyrics_middle_banner"),
        LYRICS_BOTTOM_BANNER("lyrics_bottom_banner"),
        MORE("more"),
        SETTINGS_BANNER("settings_banner"),
        SETTINGS_THEME("settings_theme"),
        SETTINGS_STREAMING("settings_streaming"),
        THEME_SELECTION("theme_selection")
    }

    /**
     * Outcome encoded as an Int: 0 for an unsuccessful purchase and 1 for a successful one.
     */
    enum class PurchaseState(val value: Int) {
        UNSUCCESSFUL_PURCHASE(0),
        SUCCESS_PURCHASE(1)
    }

    /**
     * Failure-side purchase events, each a fixed name string.
     */
    enum class PurchaseEvent(val value: String) {
        ERROR("in_app_purchase_error"),
        EXPIRED("in_app_purchase_expired"),
        TRIAL_EXPIRED("in_app_purchase_trial_expired"),
        NOT_COMPLETED("in_app_purchase_not_completed")
    }

    enum class SubscriptionEvent(val value: String) {
        SUBSCRIPTION("subscription_v2")
    }

    /**
     * Subscription levels as lowercase strings.
     */
    enum class PremiumTier(val value: String) {
        LETRAS_PREMIUM("letras_premium"),
        ACR_PREMIUM("acr_premium"),
        FREE("free")
    }

    enum class SettingsEvent(val value: String) {
        PUSH_NOTIFICATIONS_DISABLED("settings_push_notifications_disabled"),
        PUSH_NOTIFICATIONS_ENABLED("settings_push_notifications_enabled"),
        VIDEO_AUTOPLAY_ALBUM_OFF("settings_video_autoplay_album_off"),
        VIDEO_AUTOPLAY_ALBUM_ON("settings_video_autoplay_album_on"),
        VIDEO_AUTOPLAY_ARTIST_OFF("settings_video_autoplay_artist_off"),
        VIDEO_AUTOPLAY_ARTIST_ON("settings_video_autoplay_artist_on"),
        VIDEO_AUTOPLAY_PLAYLIST_OFF("settings_video_autoplay_playlist_off"),
        VIDEO_AUTOPLAY_PLAYLIST_ON("settings_video_autoplay_playlist_on"),
        VIDEO_AUTOPLAY_SEARCH_OFF("settings_video_autoplay_search_off"),
        VIDEO_AUTOPLAY_SEARCH_ON("settings_video_autoplay_search_on"),
        FLOATING_VIDEO_DISABLED("settings_floating_video_disabled"),
        FLOATING_VIDEO_ENABLED("settings_floating_video_enabled"),
        /**
         * CLEAR_DATA is produced by neither mapper below and has to be passed to
         * trackSettingsEvent directly.
         */
        CLEAR_DATA("settings_clear_data");

        companion object {
            /**
             * Each listed setting picks its on or off event from isEnabled; for example,
             * ALBUM_VIDEO_AUTO_PLAY with false gives VIDEO_AUTOPLAY_ALBUM_OFF. Any other setting
             * logs its key and yields null, which trackSettingsEvent ignores, so the result can be
             * passed there directly.
             */
            fun mapSettingEvent(setting: ManagedSetting, isEnabled: Boolean): SettingsEvent? =
                when (setting) {
                    ManagedSetting.SUGGESTION_NOTIFICATION -> if (isEnabled) PUSH_NOTIFICATIONS_ENABLED else PUSH_NOTIFICATIONS_DISABLED
                    ManagedSetting.ARTIST_VIDEO_AUTO_PLAY -> if (isEnabled) VIDEO_AUTOPLAY_ARTIST_ON else VIDEO_AUTOPLAY_ARTIST_OFF
                    ManagedSetting.ALBUM_VIDEO_AUTO_PLAY -> if (isEnabled) VIDEO_AUTOPLAY_ALBUM_ON else VIDEO_AUTOPLAY_ALBUM_OFF
                    ManagedSetting.PLAYLIST_VIDEO_AUTO_PLAY -> if (isEnabled) VIDEO_AUTOPLAY_PLAYLIST_ON else VIDEO_AUTOPLAY_PLAYLIST_OFF
                    ManagedSetting.SEARCH_VIDEO_AUTO_PLAY -> if (isEnabled) VIDEO_AUTOPLAY_SEARCH_ON else VIDEO_AUTOPLAY_SEARCH_OFF
                    else -> {
                        Log.d(TAG, "Failed to build SettingsEvent from ${setting.key}")
                        null
                    }
                }

            /**
             * The when has no else branch, so it compiles only while FeatureFlag has exactly the
             * cases listed. Adding a flag requires a branch here.
             */
            fun mapFloatingVideoEvent(setting: FeatureFlag, isEnabled: Boolean): SettingsEvent =
                when (setting) {
                    FeatureFlag.FLOATING_VIDEO -> if (isEnabled) FLOATING_VIDEO_ENABLED else FLOATING_VIDEO_DISABLED
                }
        }
    }

    /**
     * Genre selection event, sent with the chosen slug through trackGenreSelected.
     */
    enum class GenresEvent(val value: String) {
        GENRES_INTERNAL_SELECTED("genres_internal_selected")
    }


    /**
     * Tracks a user action such as adding a song to a playlist.
     */
    @JvmStatic
    fun trackAction(action: AnalyticsEvent) {
        // Sends the constant without extra parameters. trackCuratedSongHit and
        // trackPlaylistTop4Click use the same call with a Bundle.
        FirebaseAnalyticsMgr.logAnalyticsAction(action)
    }

    @JvmStatic
    fun trackShortcutResult(intent: Intent, event: ResultStatus) {
        FirebaseAnalyticsMgr.handleIntentEvent(intent, event)
    }

    /**
     * Forwards the stats constant unchanged.
     */
    @JvmStatic
    fun trackSongStats(event: SongStatsEvent) {
        FirebaseAnalyticsMgr.logTotalSongsAction(event)
    }

    /**
     * Passes the raw counts. Unlike trackDeviceStorage, it does no bucketing here.
     */
    @JvmStatic
    fun trackLibraryStats(songCount: Int, albumCount: Int) {
        FirebaseAnalyticsMgr.trackSongCounts(songCount, albumCount)
    }

    /**
     * Takes no argument and always logs DATABASE_CORRUPTED.
     */
    @JvmStatic
    fun trackDatabaseCorrupted() {
        FirebaseAnalyticsMgr.logDatabaseErrorEvent(DatabaseErrorEvent.DATABASE_CORRUPTED)
    }

    /**
     * Takes a non-null constant. A null from fromPerformance has to be filtered out before this
     * call.
     */
    @JvmStatic
    fun trackDevicePerformance(event: DevicePerformance) {
        FirebaseAnalyticsMgr.logDevicePerformance(event)
    }

    @JvmStatic
    fun trackDeviceStorage(internalMemory: Int, availableMemory: Int) {
        // Sends the internal amount as a bucket label rather than a number; for example, 750
        // becomes "501_1000".
        FirebaseAnalyticsMgr.logStorageEvent(DevicePerformance.INTERNAL_MEMORY, songCountRange(internalMemory))
        // A second, separate log call for the available amount, using the same buckets, so one
        // call to this method produces two events.
        FirebaseAnalyticsMgr.logStorageEvent(DevicePerformance.AVAILABLE_MEMORY, songCountRange(availableMemory))
    }

    /**
     * Logs a curated playlist song hit with the item id and name.
     */
    @JvmStatic
    fun trackCuratedSongHit(itemId: String?, itemName: String?) {
        // Null arguments become empty strings, so both keys are always present and hold string
        // values.
        val bundle = Bundle().apply {
            putString("item_id", itemId ?: "")
            putString("item_name", itemName ?: "")
        }
        FirebaseAnalyticsMgr.logAnalyticsAction(AnalyticsEvent.CURATED_PLAYLIST_SONG_HIT, bundle)
    }

    /**
     * Maps a count to its bucket label.
     */
    private fun songCountRange(count: Int): String {
        // Each bound is inclusive and is checked from low to high. For example, -3 and 0 give "0",
        // 10 gives "1_10", 11 gives "11_50" and 20001 gives "20000".
        return when {
            count <= 0 -> "0"
            count <= 10 -> "1_10"
            count <= 50 -> "11_50"
            count <= 100 -> "51_100"
            count <= 200 -> "101_200"
            count <= 500 -> "201_500"
            count <= 1000 -> "501_1000"
            count <= 2000 -> "1001_2000"
            count <= 5000 -> "2001_5000"
            count <= 10000 -> "5001_10000"
            count <= 15000 -> "10001_15000"
            count <= 20000 -> "15001_20000"
            else -> "20000"
        }
    }

    /**
     * Maps a duration in milliseconds to its bucket label.
     */
    fun durationRange(time: Long): String {
        // Public, but not @JvmStatic, so Java reaches it through AnalyticsTracker.INSTANCE. Bounds
        // are inclusive: 50 gives "0-50ms", 150 gives "101-200ms", negatives fall into the first
        // bucket, and anything above 20000 gives "20000ms".
        return when {
            time <= 50 -> "0-50ms"
            time <= 100 -> "51-100ms"
            time <= 200 -> "101-200ms"
            time <= 500 -> "201-500ms"
            time <= 1000 -> "501-1000ms"
            time <= 2000 -> "1001-2000ms"
            time <= 5000 -> "2001-5000ms"
            time <= 10000 -> "5001-10000ms"
            time <= 20000 -> "10001-20000ms"
            else -> "20000ms"
        }
    }

    /**
     * Goes to FacebookAnalyticsMgr.logUserType rather than through trackPlayerEvent, so this event
     * does not reach FirebaseAnalyticsMgr from here.
     */
    @JvmStatic
    fun trackFastForward(context: Context) {
        FacebookAnalyticsMgr.logUserType(context, PlayerEvent.PLAYER_FAST_FOWARD)
    }

    /**
     * Both flags are forwarded as given, with no check that they agree.
     */
    @JvmStatic
    fun trackFlagsChanged(isSubscribed: Boolean, isPremium: Boolean) {
        FirebaseAnalyticsMgr.trackSubscriptionStatus(isSubscribed, isPremium)
    }

    /**
     * Forwards the permission outcome unchanged.
     */
    @JvmStatic
    fun trackNotificationPermission(event: NotificationPermissionEvent) {
        FirebaseAnalyticsMgr.logNotificationPermissionEvent(event)
    }

    /**
     * Log to Facebook custom event tracker.
     */
    @JvmStatic
    fun trackSongCount(context: Context, count: Int) {
        // The count is passed as a raw number, without the bucketing used for storage.
        FacebookAnalyticsMgr.logPaidSongUseCount(context, count)
    }

    /**
     * General entry point for player events. Several constants also have dedicated wrappers
     * further down.
     */
    @JvmStatic
    fun trackPlayerEvent(event: PlayerEvent) {
        FirebaseAnalyticsMgr.logPlayerEvent(event)
    }

    /**
     * Forwards the source together with the raw query to FirebaseAnalyticsMgr.trackSearch.
     */
    @JvmStatic
    fun trackSong(songSource: SongSource, query: String) {
        FirebaseAnalyticsMgr.trackSearch(songSource, query)
    }

    @JvmStatic
    fun trackPageView(context: Context?, page: ScreenName) {
        // A null Context skips only the FacebookAnalyticsMgr call and leaves a debug log line.
        if (context != null) {
            FacebookAnalyticsMgr.logPageView(context, page)
        } else {
            Log.d(TAG, "sendTrackPageEvent called with null context, event will not be submitted to facebook")
        }

        // Runs whether or not the Context was null, so the page view is always sent here.
        FirebaseAnalyticsMgr.trackPageView(page)
    }

    @JvmStatic
    fun trackPageLoadTime(context: Context?, event: PageLoadEvent, time: String) {
        // With a null Context nothing is sent anywhere and nothing is logged. Unlike
        // trackPageView, this method has no second destination.
        if (context != null) {
            FacebookAnalyticsMgr.logTimedEvent(context, event, time)
        }
    }

    /**
     * Needs a non-null Context, unlike trackPageView and trackPageLoadTime.
     */
    @JvmStatic
    fun trackWidgetEvent(context: Context, event: WidgetState) {
        FacebookAnalyticsMgr.logTypedEvent(context, event)
    }

    /**
     * Passes the whole outcome constant to FacebookAnalyticsMgr.logAcrCloudResult.
     */
    @JvmStatic
    fun trackSearchOutcome(context: Context, event: SearchOutcome) {
        FacebookAnalyticsMgr.logAcrCloudResult(context, event)
    }

    fun trackPurchaseState(source: BannerLocation, state: PurchaseState) {
        FirebaseAnalyticsMgr.trackPremiumScreenPurchase(source, state)
    }

    fun trackShare(type: ShareType, destination: ShareDestination) {
        // The try wraps the whole line, so it catches the NoSuchElementException from fromShare,
        // as for PHOTO, and also any such exception thrown inside logShareEvent. In both cases the
        // share is only logged locally.
        try {
            FirebaseAnalyticsMgr.logShareEvent(ShareEvent.fromShare(type, destination))
        } catch (e: NoSuchElementException) {
            Log.d(TAG, "No ShareEvent for ${type.eventName} and ${destination.value}")
        }
    }

    /**
     * Uses the value() accessor because the string field is private to the enum.
     */
    @JvmStatic
    fun trackShortcutEvent(event: ShortcutEvent) {
        FirebaseAnalyticsMgr.trackShortcut(event.value())
    }

    /**
     * slug and title may be null and are forwarded unchanged.
     */
    @JvmStatic
    fun trackHomeEvent(event: HomeEvent, slug: String?, title: String?) {
        FirebaseAnalyticsMgr.logHomeGenreEvent(event, slug, title)
    }

    @JvmStatic
    fun trackSettingsEvent(event: SettingsEvent?) {
        // A null event, as returned by mapSettingEvent for unmapped settings, is silently skipped.
        if (event != null) {
            FirebaseAnalyticsMgr.logSettingsEvent(event)
        }
    }

    fun trackSongEnded(songName: String) {
        FirebaseAnalyticsMgr.logPlayerEvent(PlayerEvent.PLAYER_SONG_ENDED)
    }

    fun trackSongChanged(songName: String) {
        FirebaseAnalyticsMgr.logPlayerEvent(PlayerEvent.PLAYER_SONG_CHANGED)
    }

    /**
     * Forwards the artist-page event unchanged.
     */
    @JvmStatic
    fun trackLyricsFromArtist(event: LyricsArtistEvent) {
        FirebaseAnalyticsMgr.logLyricsArtistEvent(event)
    }

    /**
     * Forwards the album-page event unchanged.
     */
    @JvmStatic
    fun trackLyricsFromAlbum(event: LyricsAlbumEvent) {
        FirebaseAnalyticsMgr.logLyricsAlbumEvent(event)
    }

    /**
     * Only the event constant is passed on to FirebaseAnalyticsMgr.
     */
    @JvmStatic
    fun trackLyricsFromPlaylist(event: LyricsPlaylistEvent, playlistName: String?) {
        FirebaseAnalyticsMgr.logLyricsPlaylistEvent(event)
    }

    /**
     * Forwards the user-playlist event unchanged.
     */
    @JvmStatic
    fun trackLyricsFromPlaylistUser(event: LyricsPlaylistUserEvent) {
        FirebaseAnalyticsMgr.logLyricsPlaylistUserEvent(event)
    }

    /**
     * Sends the setting with no extras. trackLyricsFontSize uses the same call with a size
     * parameter.
     */
    @JvmStatic
    fun trackLyricsSetting(event: LyricsSettingEvent) {
        FirebaseAnalyticsMgr.logActionEvent(event)
    }

    /**
     * Forwards the ringtone event unchanged.
     */
    @JvmStatic
    fun trackRingtoneEvent(event: RingtoneEvent) {
        FirebaseAnalyticsMgr.logRingtoneEvent(event)
    }

    /**
     * Forwards the warning event unchanged.
     */
    @JvmStatic
    fun trackLockscreenWarning(event: LockscreenWarningEvent) {
        FirebaseAnalyticsMgr.logLockscreenWarningEvent(event)
    }

    @JvmStatic
    fun trackLyricsFontSize(event: LyricsSettingEvent, fontSize: Int) {
        val bundle = Bundle()
        // Attaches the size under the key "size" as an Int, so it arrives as a number rather than
        // text.
        bundle.putInt("size", fontSize)

        // Same logActionEvent path as trackLyricsSetting, with the Bundle added.
        FirebaseAnalyticsMgr.logActionEvent(event, bundle)
    }

    /**
     * Forwards the translation view mode unchanged.
     */
    @JvmStatic
    fun trackLyricsTranslation(event: LyricsTranslationEvent) {
        FirebaseAnalyticsMgr.logLyricsTranslationEvent(event)
    }

    /**
     * Forwards the source constant unchanged, so sources that share a value string arrive with the
     * same name.
     */
    @JvmStatic
    fun trackLyricsSource(action: LyricsSource) {
        FirebaseAnalyticsMgr.logLyricsSourceAction(action)
    }

    /**
     * The slug travels next to the event rather than inside its name.
     */
    @JvmStatic
    fun trackGenreSelected(event: GenresEvent, genreSlug: String) {
        FirebaseAnalyticsMgr.logGenreEvent(event, genreSlug)
    }

    @JvmStatic
    fun trackMorePageClick(itemType: NavItemType) {
        // Builds the event name at runtime from the item type's toString(), lowercased with the
        // default locale. For example, a type printing as ABOUT gives "more_page_click_about".
        // Renaming a NavItemType constant therefore changes the logged name.
        val name = "more_page_click_" + itemType.toString().lowercase(Locale.getDefault())
        // Sent as a raw string, because this name is not one of the enum constants above.
        FirebaseAnalyticsMgr.logRawEvent(name)
    }

    @JvmStatic
    fun trackPlaylistTop4Click(itemId: Int?, itemName: String?) {
        val bundle = Bundle().apply {
            // A null itemId stores a null string under "item_id", while a null itemName becomes an
            // empty string.
            putString("item_id", itemId?.toString())
            putString("item_name", itemName ?: "")
        }
        // Uses the same logAnalyticsAction path as trackCuratedSongHit, with the
        // PLAYLISTS_TOP_4_CLICKED constant.
        FirebaseAnalyticsMgr.logAnalyticsAction(AnalyticsEvent.PLAYLISTS_TOP_4_CLICKED, bundle)
    }
}
