/*
 * Registers the device for push messaging and reports it to the backend. registerFcmToken starts a
 * thread that, under lock, reads the saved token and fetches the instance ID and token. It then
 * subscribes topics and, when forced or when the stored version marker is not 10, clears the old
 * IDs, picks an A/B topic and stores the new IDs. Last, sendRegistration posts the stored IDs with
 * the advertising ID to LetrasApi and writes marker 10 once the server answers ok. The preferences
 * keys hold all state shared between runs.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging

object FcmHandler {

    private val TAG = FcmHandler::class.java.simpleName

    /**
     * Subscribed only when Constants.language is null or "pt"; for any other language the device
     * is unsubscribed from them.
     */
    private val BRAZIL_TOPICS = arrayOf("ouvir_musica_android_brazil_V1", "ouvir_musica_android_brazil_V2")

    /**
     * Subscribed every time the system-ready callback fires, whatever the language.
     */
    private val GENERAL_TOPICS = arrayOf("ouvir_musica_android_general", "ouvir_musica_android_general_V2")

    /**
     * Subscribed only when AppInstallChecker finds the related app installed.
     */
    private val RELATED_TOPICS = arrayOf("space_jumper_related_V1")

    /**
     * Serializes registration runs and their preference reads and writes. JVM monitors are
     * reentrant, so sendRegistration can take the same lock while the thread already holds it.
     */
    val lock = Any()

    @JvmStatic
    fun registerFcmToken(context: Context, force: Boolean) {
        val thread = object : Thread() {
            override fun run() {
                synchronized(lock) {
                    var hasNewVersion = false
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    // Only sendRegistration writes 10 here, after a server ok; a missing key (-1)
                    // or any other number counts as a new version.
                    if (preferences.getInt("REGISTER_FCM_VERSION", -1) != 10) {
                        hasNewVersion = true
                    }

                    val registeredToken = preferences.getString("REGISTRATION_TOKEN", "")
                    Log.i(TAG, "Saved token = $registeredToken")
                    CrashlyticsHelper.setStringParam("Firebase Token", registeredToken)

                    try {
                        val instanceId = FirebaseInstanceId.getInstance()
                        val iid = instanceId.id
                        val token = instanceId.token
                        // The token getter may give null, so work goes on only with a non-empty ID
                        // and a non-empty token.
                        if (iid.length > 0 && token != null && token.length != 0) {
                            val messaging = FirebaseMessaging.getInstance()
                            val manager = context.packageManager
                            subscribeRelatedTopics(manager, messaging)
                            // Topics are subscribed in the callback whether success is true or
                            // false.
                            Constants.onSystemReady(object : Constants.ReadyListener {
                                override fun onComplete(success: Boolean) {
                                    subscribeTopics(messaging)
                                }
                            })
                            if (force || hasNewVersion) {
                                // Clearing removes the version marker, so the later
                                // sendRegistration reads -1 and shouldRegister returns true, which
                                // forces a fresh server registration.
                                clearStoredRegistration(preferences)
                                registerEnumTopics(messaging)
                                storeRegistrationIds(preferences, iid, token)
                            }
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                        CrashlyticsHelper.recordException(e)
                    }

                    // Runs even when fetching the token failed, in which case it uses IDs stored
                    // by earlier runs.
                    sendRegistration(context)
                }
            }
        }

        thread.start()
    }

    /** Keeps whether the app is in use, as the player's start reports it. */
    @JvmStatic
    fun setActive(context: Context, active: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("FCM_ACTIVE", active).apply()
    }

    @SuppressLint("CommitPrefEdits")
    private fun sendRegistration(context: Context) {
        synchronized(lock) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val iid = preferences.getString("REGISTRATION_IID", null)
            val token = preferences.getString("REGISTRATION_TOKEN", null)
            val advertisingId = AdvertisingIdHelper.getAdvertisingId(context)
            // If any of the three values is null or empty, nothing is sent and the version marker
            // is left unchanged.
            if (!iid.isNullOrEmpty() && !token.isNullOrEmpty() && !advertisingId.isNullOrEmpty()) {
                if (!shouldRegister(preferences, advertisingId)) {
                    return
                }

                var response: String? = null
                try {
                    // execute() is synchronous and runs on the registration thread while the lock
                    // is held. Any exception leaves response null, so nothing is recorded.
                    response = LetrasApi.api.registerDevice(advertisingId, iid, token).execute().body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashlyticsHelper.recordException(e)
                }

                if (response != null) {
                    Log.d(TAG, "Status Response = $response")
                    // The body must contain "status:ok" and must not contain "fail" anywhere. For
                    // example, "status:ok" passes, while "status:ok,fail" does not.
                    if (!response.contains("fail") && response.contains("status:ok")) {
                        preferences.edit().putInt("REGISTER_FCM_VERSION", 10)
                                .putBoolean("REGISTRATION_EMPTY_USER_ADVERTISING_ID", TextUtils.isEmpty(advertisingId))
                                .apply()
                    }
                }
            }
        }
    }

    /**
     * Returns true when no marker is stored, or when the advertising ID is non-empty and the
     * empty-ID flag is true. For example, marker 10, flag true and ID "abc" give true, while
     * marker 10 and flag false give false.
     */
    private fun shouldRegister(preferences: SharedPreferences, advertisingId: String?): Boolean {
        val alreadySaved = preferences.getInt("REGISTER_FCM_VERSION", -1) != -1
        var fixRegistered = false
        if (!TextUtils.isEmpty(advertisingId)) {
            fixRegistered = preferences.getBoolean("REGISTRATION_EMPTY_USER_ADVERTISING_ID", false)
        }

        Log.i(TAG, "Should register -> ${!alreadySaved || fixRegistered}")
        return !alreadySaved || fixRegistered
    }

    private fun storeRegistrationIds(preferences: SharedPreferences, iid: String, token: String) {
        preferences.edit().putString("REGISTRATION_IID", iid).putString("REGISTRATION_TOKEN", token).apply()
        Log.d(TAG, "Device registered, iid = $iid")
        Log.d(TAG, "Device registered, token = $token")
    }

    private fun registerEnumTopics(messaging: FirebaseMessaging) {
        // Each re-registration draws one of A, B or C at random, so the test group can change on
        // every forced run.
        FcmHandler.AbTestTopic.values().random().register(messaging)
    }

    private fun subscribeTopics(messaging: FirebaseMessaging) {
        if (Constants.language == null || Constants.language == "pt") {
            subscribeBrazilTopics(messaging)
        } else {
            unsubscribeBrazilTopics(messaging)
        }
        subscribeGeneralTopics(messaging)
    }

    private fun clearStoredRegistration(preferences: SharedPreferences) {
        preferences.edit()
                .remove("REGISTRATION_IID")
                .remove("REGISTRATION_TOKEN")
                .remove("REGISTRATION_EMPTY_USER_ADVERTISING_ID")
                .remove("REGISTER_FCM_VERSION").apply()
    }

    private fun subscribeBrazilTopics(messaging: FirebaseMessaging) {
        for (brazilTopic in BRAZIL_TOPICS) {
            messaging.subscribeToTopic(brazilTopic)
        }
    }

    private fun unsubscribeBrazilTopics(messaging: FirebaseMessaging) {
        for (brazilTopic in BRAZIL_TOPICS) {
            messaging.unsubscribeFromTopic(brazilTopic)
        }
    }

    private fun subscribeGeneralTopics(messaging: FirebaseMessaging) {
        for (generalTopic in GENERAL_TOPICS) {
            messaging.subscribeToTopic(generalTopic)
        }
    }

    private fun subscribeRelatedTopics(manager: PackageManager, messaging: FirebaseMessaging) {
        if (AppInstallChecker(manager).isRelatedAppInstalled()) {
            for (relatedTopic in RELATED_TOPICS) {
                messaging.subscribeToTopic(relatedTopic)
            }
            FirebaseAnalyticsMgr.logSpaceJumperTopic()
        }
    }

    enum class AbTestTopic constructor(val topicName: String) {
        A("AndroidTesteA"), B("AndroidTesteB"), C("AndroidTesteC");

        /**
         * Subscribes this value's topic, then unsubscribes the other two, so this call leaves the
         * device asking for only one of the three test topics.
         */
        fun register(messaging: FirebaseMessaging) {
            messaging.subscribeToTopic(topicName)
            Log.d(TAG, "registered in topic: $topicName")
            values().filter { it != this }.forEach { messaging.unsubscribeFromTopic(it.topicName) }
        }
    }

}
