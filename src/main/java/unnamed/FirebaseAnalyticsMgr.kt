/*
 * Funnels app analytics through one singleton: typed tracker enums become event name strings that
 * are passed, with optional Bundle params, to logEvent, which only writes a debug log line tagged
 * with the class name. Only trackPageView and trackSubscriptionStatus use the FirebaseAnalytics
 * instance directly. That instance is built lazily on first use and is given an android_go user
 * property from AndroidGoDetector. Some helpers build names by adding a suffix, such as a storage
 * label or a song-count bucket, and logHomeGenreEvent can emit two events from a single call.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.fennenex.ouvirmusica.LetrasApp

object FirebaseAnalyticsMgr {

    private val TAG: String = FirebaseAnalyticsMgr::class.java.simpleName
    /**
     * Created on the first read of analytics, so the android_go property is set once per process,
     * before any caller receives the instance. Kotlin's default lazy is synchronized, so
     * concurrent first reads still build it only once.
     */
    private val analyticsLazy = lazy {
        val instrance = FirebaseAnalytics.getInstance(LetrasApp.getContext())
        instrance.setUserProperty("android_go", AndroidGoDetector().detect(LetrasApp.getContext()).toString())
        instrance
    }

    val analytics: FirebaseAnalytics
        get() = this.analyticsLazy.value

    /**
     * Writes the name and the Bundle's toString to logcat at debug level and does not touch
     * analytics, so calling helpers that route here does not create the lazy instance.
     */
    fun logEvent(event: String, params: Bundle? = null) {
        Log.d(TAG, "Analytics Event: $event | $params")
    }

    // region [Trackers 1]
    fun logAnalyticsAction(action: AnalyticsTracker.AnalyticsEvent, params: Bundle? = null) {
        this.logEvent(action.firebaseValue, params)
    }

    fun logLyricsSourceAction(action: AnalyticsTracker.LyricsSource) {
        this.logEvent(action.value)
    }

    fun logTotalSongsAction(action: AnalyticsTracker.SongStatsEvent) {
        this.logEvent(action.value)
    }

    fun logActionEvent(action: AnalyticsTracker.LyricsSettingEvent, params: Bundle? = null) {
        this.logEvent(action.value, params)
    }
    // endregion

    // region [Trackers 2]
    fun logPlayerEvent(event: AnalyticsTracker.PlayerEvent) {
        this.logEvent(event.value)
    }

    fun logDatabaseErrorEvent(event: AnalyticsTracker.DatabaseErrorEvent) {
        this.logEvent(event.value)
    }

    fun logDevicePerformance(event: AnalyticsTracker.DevicePerformance) {
        this.logEvent(event.value)
    }

    /**
     * The event name is the DevicePerformance value, an underscore, then storage as given; for
     * example, storage "sd" gives the value followed by "_sd".
     */
    fun logStorageEvent(event: AnalyticsTracker.DevicePerformance, storage: String) {
        this.logEvent("${event.value}_$storage")
    }

    fun trackSubscriptionStatus(
        letrasPremium: Boolean,
        acrPremium: Boolean
    ) {
        // letrasPremium wins when both flags are true, and FREE is chosen only when both are
        // false.
        val value =
            if (letrasPremium) AnalyticsTracker.PremiumTier.LETRAS_PREMIUM.value
            else if (acrPremium) AnalyticsTracker.PremiumTier.ACR_PREMIUM.value
            else AnalyticsTracker.PremiumTier.FREE.value

        // Stored as a user property on the Firebase instance, so this call forces the lazy
        // initialization.
        this.analytics.setUserProperty(AnalyticsTracker.SubscriptionEvent.SUBSCRIPTION.value, value)
    }

    fun logHomeGenreEvent(
        event: AnalyticsTracker.HomeEvent,
        value: String?,
        genre: String?
    ) {
        // When a genre is given, a separate HOME_GENRE_CONSUMED_CONTENT event carrying it is
        // logged first, so one call can produce two events. The second one always uses the passed
        // event, with an empty Bundle when value is null.
        if (genre != null) {
            val params = Bundle()
            params.putString("genre", genre)
            this.logEvent(AnalyticsTracker.HomeEvent.HOME_GENRE_CONSUMED_CONTENT.value, params)
        }

        val params = Bundle()
        if (value != null) {
            params.putString("info", value)
        }
        this.logEvent(event.value, params)
    }

    fun logGenreEvent(event: AnalyticsTracker.GenresEvent, genreSlug: String) {
        val params = Bundle()
        params.putString("genre", genreSlug)
        this.logEvent(event.value, params)
    }

    fun logNotificationPermissionEvent(event: AnalyticsTracker.NotificationPermissionEvent) {
        this.logEvent(event.value)
    }

    fun logPurchaseEvent(event: AnalyticsTracker.PurchaseEvent) {
        this.logEvent(event.value)
    }

    fun logLockscreenWarningEvent(event: AnalyticsTracker.LockscreenWarningEvent) {
        this.logEvent(event.value)
    }

    fun logLyricsAlbumEvent(event: AnalyticsTracker.LyricsAlbumEvent) {
        this.logEvent(event.value)
    }

    fun logLyricsArtistEvent(event: AnalyticsTracker.LyricsArtistEvent) {
        this.logEvent(event.value)
    }

    fun logLyricsPlaylistEvent(event: AnalyticsTracker.LyricsPlaylistEvent) {
        this.logEvent(event.value)
    }

    fun logLyricsPlaylistUserEvent(event: AnalyticsTracker.LyricsPlaylistUserEvent) {
        this.logEvent(event.value)
    }

    fun logLyricsTranslationEvent(event: AnalyticsTracker.LyricsTranslationEvent) {
        this.logEvent(event.value)
    }

    fun logRawEvent(event: String) {
        this.logEvent(event)
    }

    /**
     * Logs nothing. CONSUMED and DISMISSED are handed to IntentHelper together with the intent,
     * and every other status is ignored.
     */
    fun handleIntentEvent(intent: Intent, event: AnalyticsTracker.ResultStatus) {
        when (event) {
            AnalyticsTracker.ResultStatus.CONSUMED -> IntentHelper.onConsumed(intent)
            AnalyticsTracker.ResultStatus.DISMISSED -> IntentHelper.onDismissed(intent)
            else -> {}
        }
    }

    fun logShareEvent(event: AnalyticsTracker.ShareEvent) {
        this.logEvent(event.value)
    }

    fun logRingtoneEvent(event: AnalyticsTracker.RingtoneEvent) {
        this.logEvent(event.value)
    }

    fun logSettingsEvent(event: AnalyticsTracker.SettingsEvent) {
        this.logEvent(event.value)
    }
    // endregion

    // region [Trackers 3]
    fun trackPageView(page: AnalyticsTracker.ScreenName) {
        val bundle = Bundle()
        bundle.putString("page", page.value)
        // Unlike the log helpers, this sends a page_view event to Firebase itself and then writes
        // the debug line.
        this.analytics.logEvent("page_view", bundle)

        Log.d(TAG, "TrackPage: ${page.value}")
    }

    fun trackSearch(eventType: AnalyticsTracker.SongSource, action: String) {
        val bundle = Bundle()
        bundle.putString("search_type", eventType.value)
        bundle.putString("q", action)

        logEvent("search", bundle)
    }

    fun logSpaceJumperTopic() {
        val bundle = Bundle()
        logEvent(AnalyticsTracker.TopicEvent.SPACE_JUMPER_RELATED_TOPIC.value, bundle)
    }

    fun logLocationPermission(granted: Boolean) {
        val eventName: String = if (granted) {
            AnalyticsTracker.PermissionState.GIVEN.value
        } else {
            AnalyticsTracker.PermissionState.DENIED.value
        }

        // The event name is location_permission_ followed by the GIVEN or DENIED value.
        logEvent("location_permission_" + eventName)
    }

    fun logPremiumYearlyRequest() {
        logEvent("requested_premium_yearly_purchase")
    }

    fun trackPremiumScreenPurchase(source: AnalyticsTracker.BannerLocation, purchaseState: AnalyticsTracker.PurchaseState) {
        val bundle = Bundle()
        bundle.putString("source", source.value)
        // success is stored as the Int from purchaseState.value, not as a boolean.
        bundle.putInt("success", purchaseState.value)

        logEvent("premium_screen_source", bundle)
    }

    fun trackShortcut(action: String) {
        logEvent("shortcut_" + action)
    }

    fun trackSongCounts(total: Int, whatsapp: Int) {
        // Logs two events per call. For total 120 and whatsapp 30, the suffixes are 101_200 and,
        // for 90, 51_100. A whatsapp count larger than total gives a negative difference, which
        // buckets to 0.
        logEvent(AnalyticsTracker.SongStatsEvent.TOTAL_SONGS.value + "_" + bucketSongCount(total))
        logEvent(AnalyticsTracker.SongStatsEvent.TOTAL_SONGS_WITHOUT_WHATSAPP.value + "_" + bucketSongCount(total - whatsapp))
    }

    /**
     * Upper bounds are inclusive: 10 gives 1_10, 11 gives 11_50, 2000 gives 501_2k and 20001 gives
     * 20k, while zero and negatives give 0.
     */
    fun bucketSongCount(total: Int): String {
        return if (total <= 0) "0"
        else if (total <= 10) "1_10"
        else if (total <= 50) "11_50"
        else if (total <= 100) "51_100"
        else if (total <= 200) "101_200"
        else if (total <= 500) "201_500"
        else if (total <= 2000) "501_2k"
        else if (total <= 5000) "2k_5k"
        else if (total <= 20000) "5k_20k"
        else "20k"
    }
    // endregion
}
