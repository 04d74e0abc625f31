/*
 * Reads app settings from Firebase Remote Config. Each setting has a remote key, a
 * SharedPreferences key and a default. The getters go through readValue, which starts a background
 * fetch and reads the active remote string. It copies any non-empty string into the "sp_base_url"
 * preferences and falls back to the stored copy or the default when the string is empty. A
 * separate path, requestConfig, fetches the "acr" string, parses it as a JSON object into
 * cachedValues and then releases queued callbacks. lock guards the fetch state and the callback
 * queue.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.json.JSONObject

object RemoteConfigManager {

    /**
     * An empty sharedPreferencesTag makes both writeCachedValue and readValue skip preferences, so
     * readValue returns the raw remote string for that setting.
     */
    data class RemoteConfigValue(val remoteConfigTag: String, val sharedPreferencesTag: String, val defaultValue: String) {
        override fun toString(): String {
            return "Value(remoteConfigTag=" + remoteConfigTag + ", sharedPreferencesTag=" + sharedPreferencesTag + ", defaultValue=" + defaultValue + ")"
        }
    }

    private val banners_lazy_loading = RemoteConfigValue("banners_lazy_loading", "sp_banners_lazy_loading", "true")
    private val baseVideoUrl = RemoteConfigValue("base_video_url", "sp_video_base_url", "https://media.example/")
    private val baseSolrUrl = RemoteConfigValue("base_solr_url", "sp_solr_base_url", "https://search.example/lyrics/")
    private val baseYoutubeApiUrl = RemoteConfigValue("base_youtube_api_url", "sp_youtube_api_base_url", "https://media.example/")
    private val baseLetrasApiUrl = RemoteConfigValue("base_letras_api_url", "sp_api_v3_base_url", "https://api.example/v3/")
    private val playlistsOrder = RemoteConfigValue("playlists_order", "sp_playlists_order", PlaylistOrder.RECENT.slug)
    private val lyricsNativeAdNetwork = RemoteConfigValue("lyrics_native_ad_network", "sp_ad_networks_key_list", "[{\"network\":\"admob\",\"order\":1},{\"network\":\"facebook\",\"order\":2},{\"network\":\"inlocomedia\",\"order\":3},{\"network\":\"mopub\",\"order\":4}]")
    private val appseeSampleRate = RemoteConfigValue("appsee_sample_rate", "sp_appsee_sample_rate", "2")
    /**
     * The "acr" key has no default and is absent from defaultValues, so its string exists only
     * after a fetch and activation; an empty string makes loadAcrKeys throw.
     */
    private val acrConfig = RemoteConfigValue("acr", "", "")
    private val premiumSubscriptionsConfig = RemoteConfigValue("premium_subscriptions_config", "sp_premium_subscriptions_config", "{\"current_month_sku\":\"\",\"current_anual_sku\":\"app_premium_anual\",\"all_valid_skus\":[\"app_premium_anual\",\"app_premium_anual_23_90\",\"app_premium_anual_16_90\",\"app_premium_anual_9_90\"]}")

    private val lock = Any()

    enum class FetchState {
        NOT_FETCHED, FETCHING, FETCHED
    }

    /**
     * Entries parsed from the "acr" JSON accumulate here and are never cleared. Callbacks receive
     * this same map instance.
     */
    private val cachedValues: HashMap<String, String> = hashMapOf()

    private val pendingCallbacks: ArrayList<((success: Boolean, values: HashMap<String, String>) -> Unit)> = arrayListOf()
    /**
     * FETCHING makes later callers queue rather than start another request. A failure resets the
     * state to NOT_FETCHED, so the next requestConfig tries again.
     */
    private var fetchState: FetchState = FetchState.NOT_FETCHED


    /**
     * Callbacks run on the calling thread while the lock is held. The new state is set only after
     * the queue is emptied.
     */
    private fun notifyCallbacks(success: Boolean, state: FetchState) {
        synchronized(lock) {
            val callbacks = ArrayList(pendingCallbacks)
            callbacks.forEach {
                it.invoke(success, cachedValues)
            }
            pendingCallbacks.clear()
            fetchState = state
        }
    }

    private val remoteConfigSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    /**
     * banners_lazy_loading, appsee_sample_rate and acr are not registered here, so before a fetch
     * their remote strings are empty and readValue falls back.
     */
    val defaultValues: Map<String, String> = mapOf(
                baseVideoUrl.remoteConfigTag to baseVideoUrl.defaultValue,
                baseSolrUrl.remoteConfigTag to baseSolrUrl.defaultValue,
                baseYoutubeApiUrl.remoteConfigTag to baseYoutubeApiUrl.defaultValue,
                baseLetrasApiUrl.remoteConfigTag to baseLetrasApiUrl.defaultValue,
                playlistsOrder.remoteConfigTag to playlistsOrder.defaultValue,
                lyricsNativeAdNetwork.remoteConfigTag to lyricsNativeAdNetwork.defaultValue,
                premiumSubscriptionsConfig.remoteConfigTag to premiumSubscriptionsConfig.defaultValue
        )

    /**
     * A successful result with a null response throws at the non-null assertion. That exception,
     * like a JSON parse error, is caught and treated as a failure.
     */
    private val FetchResultCallback: ((success: Boolean, response: String?) -> Unit) = { success, response ->
        try {
            if (success) {
                loadAcrKeys(response!!)
                notifyCallbacks(true, FetchState.FETCHED)
            } else {
                notifyCallbacks(false, FetchState.NOT_FETCHED)
            }
        } catch (e: Exception) {
            CrashlyticsHelper.recordException(e)
            notifyCallbacks(false, FetchState.NOT_FETCHED)
        }
    }

    /**
     * For example, a response of {"a":"x"} stores cachedValues["a"] = "x", overwriting any earlier
     * value under "a".
     */
    private fun loadAcrKeys(response: String) {
        if (TextUtils.isEmpty(response)) {
            throw IllegalArgumentException("No acr key found, will retry later")
        }

        val keys = JSONObject(response)
        for (key in keys.keys()) {
            val value = keys.getString(key)
            cachedValues[key] = value
        }
    }

    /**
     * fetch(10800L) asks for config no older than 10800 seconds. The success path reports true
     * once activation completes, even if activation itself fails.
     */
    private class FetchTask(private val callback: ((success: Boolean) -> Unit)?) : Runnable {
        override fun run() {
            val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // cached values are kept for three hours
            remoteConfig.fetch(10800L)
                    .addOnSuccessListener(OnSuccessListener {
                        remoteConfig.activate().addOnCompleteListener {
                            callback?.invoke(true)
                        }
                    })
                    .addOnFailureListener(OnFailureListener { exception ->
                        callback?.invoke(false)
                        // The callback runs before the exception is recorded.
                        CrashlyticsHelper.recordException(exception)
                    })
        }
    }

    /**
     * Each call starts a new thread, whose only job is to register the asynchronous fetch.
     */
    fun fetchRemoteConfig(callback: ((success: Boolean) -> Unit)? = null) {
        Thread(FetchTask(callback)).start()
    }

    /**
     * Only the caller that moves the state from NOT_FETCHED to FETCHING starts the fetch, and it
     * does so outside the lock. Callers arriving while the state is FETCHED are answered at once
     * on their own thread.
     */
    fun requestConfig(context: Context, callback: ((success: Boolean, response: HashMap<String, String>) -> Unit)) {
        synchronized(lock) {
            if (fetchState == FetchState.FETCHED) {
                callback.invoke(true, cachedValues)
                return
            }
            pendingCallbacks.add(callback)

            if (fetchState == FetchState.FETCHING) {
                return
            }

            fetchState = FetchState.FETCHING
        }


        fetchValue(context, acrConfig, FetchResultCallback)
    }

    fun getAdNetworks(context: Context) = readValue(context, lyricsNativeAdNetwork)

    /**
     * The default "2" gives 2.0f; a non-numeric stored or remote string throws
     * NumberFormatException.
     */
    fun getSampleRate(context: Context) = readValue(context, appseeSampleRate).toFloat()

    fun getLetrasApiUrl(context: Context) = readValue(context, baseLetrasApiUrl)

    fun getSolrBaseUrl(context: Context) = readValue(context, baseSolrUrl)

    fun getVideoBaseUrl(context: Context) = readValue(context, baseVideoUrl)

    fun getYoutubeApiUrl(context: Context) = readValue(context, baseYoutubeApiUrl)

    fun getPlaylistsOrder(context: Context): PlaylistOrder {
        val slug = readValue(context, playlistsOrder)
        return PlaylistOrder.fromSlug(slug)
    }

    fun getPremiumSubscriptionsConfig(context: Context) = readValue(context, premiumSubscriptionsConfig)

    /**
     * setDefaultsAsync does not finish before the getters below run. Those getters may therefore
     * see empty remote strings and use the stored values instead. Their return values are
     * discarded; what matters is that each one refreshes preferences. The eight getter calls and
     * requestConfig together start nine fetch threads.
     */
    fun initialize(context: Context) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        remoteConfig.setDefaultsAsync(defaultValues)
        getVideoBaseUrl(context)
        getSolrBaseUrl(context)
        getYoutubeApiUrl(context)
        getLetrasApiUrl(context)
        getPlaylistsOrder(context)
        getAdNetworks(context)
        getSampleRate(context)
        requestConfig(context) { _, _ -> }
        getPremiumSubscriptionsConfig(context)
    }

    /**
     * Only a non-empty remote string overwrites the stored copy, so the last good value survives
     * an empty fetch.
     */
    private fun writeCachedValue(context: Context, value: RemoteConfigValue) {
        val sharedPreferences = context.getSharedPreferences("sp_base_url", Context.MODE_PRIVATE)
        if (sharedPreferences != null && !TextUtils.isEmpty(value.sharedPreferencesTag)) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val remoteUrl = remoteConfig.getString(value.remoteConfigTag)
            if (!TextUtils.isEmpty(remoteUrl)) {
                sharedPreferences.edit().putString(value.sharedPreferencesTag, remoteUrl).apply()
            }
        }
    }

    /**
     * For example, if the remote string is empty and "x" is stored, the result is "x". If nothing
     * is stored, the result is the default.
     */
    private fun readValue(context: Context, value: RemoteConfigValue): String {
        fetchRemoteConfig()
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val sharedPreferences = context.getSharedPreferences("sp_base_url", Context.MODE_PRIVATE)
        var remoteValue: String = remoteConfig.getString(value.remoteConfigTag)
        writeCachedValue(context, value)
        // an empty remote value falls back to the last stored one, or the default
        if (sharedPreferences != null && !TextUtils.isEmpty(value.sharedPreferencesTag) &&
                TextUtils.isEmpty(remoteValue)) {
            remoteValue = sharedPreferences.getString(value.sharedPreferencesTag, value.defaultValue)!!
        }
        return remoteValue
    }

    private class ValueFetchCallback(val context: Context, val value: RemoteConfigValue,
                                     val callback: ((success: Boolean, value: String?) -> Unit)): ((Boolean) -> Unit) {
        /**
         * The callback sees the success flag from FetchTask, which is true once activation has
         * completed.
         */
        override fun invoke(success: Boolean) {
            if (success) {
                // This runs once activation has completed, so the stored value matches the freshly
                // activated one.
                writeCachedValue(context, value)
                val fetchedValue = FirebaseRemoteConfig.getInstance().getString(value.remoteConfigTag)
                callback.invoke(true, fetchedValue)
            } else {
                callback.invoke(false, null)
            }
        }
    }

    /**
     * The value is stored and read only after the fetch finishes, unlike readValue, which returns
     * immediately.
     */
    fun fetchValue(context: Context, value: RemoteConfigValue, callback: ((success: Boolean, value: String?) -> Unit)) {
        fetchRemoteConfig(ValueFetchCallback(context, value, callback))
    }
    
}
