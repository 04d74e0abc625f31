/*
 * Looks up the device advertising ID, lowercases it, and keeps it in one in-memory field shared by
 * the whole process, backed by default shared preferences. Callers use fetchAdvertisingIdAsync,
 * which starts a new thread running AdIdFetchTask. The task calls the synchronized
 * getAdvertisingId and then posts the result to the main looper. getAdvertisingId checks memory
 * first, then preferences, then queries Play services through fetchAdvertisingId, and stores a
 * result only when it is not empty.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Locale

object AdvertisingIdHelper {

    /**
     * Preference key for a stored non-empty ID, so a later process start can skip the Play
     * services query.
     */
    private const val PREF_KEY_ADVERTISING_ID: String = "user_advertising_id"

    // adID cache
    private var cachedAdId: String? = null

    fun fetchAdvertisingIdAsync(context: Context, callback: ((String?) -> Unit)) {
        // The handler is bound to the main looper, so the callback runs on the main thread
        // whichever thread called this method.
        val handler = Handler(Looper.getMainLooper())
        Thread(AdIdFetchTask(context, handler, callback)).start()
    }

    @WorkerThread
    fun fetchAdvertisingId(context: Context): String? {
        var adID: String?
        try {
            // Any exception thrown here, including one from the !! on a null info, is caught below
            // and turns into a null result.
            val adIdInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)!!
            adID = adIdInfo.id
            if (!TextUtils.isEmpty(adID)) {          // 小写
                adID = adID!!.lowercase(Locale.getDefault())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            adID = null
        }
        return adID
    }

    @SuppressLint("ApplySharedPref")
    @WorkerThread
    @Synchronized
    @JvmStatic
    fun getAdvertisingId(context: Context): String? {
        // A null or empty result is never persisted, so each later call queries again until a
        // non-empty ID is obtained.
        if (cachedAdId == null) {
            val settings = PreferenceManager.getDefaultSharedPreferences(context)
            cachedAdId = settings.getString(PREF_KEY_ADVERTISING_ID, null)
            if (cachedAdId == null) {
                // Not cached in settings
                cachedAdId = fetchAdvertisingId(context)
                if (!TextUtils.isEmpty(cachedAdId)) {
                    // commit() blocks until the write finishes; the ApplySharedPref suppression
                    // permits this on the worker-thread path.
                    settings.edit().putString(PREF_KEY_ADVERTISING_ID, cachedAdId).commit()
                }
            }
        }
        return cachedAdId
    }

    /**
     * 封装 AdId 获取请求
     */
    internal class AdIdFetchTask(
        private val context: Context,
        private val handler: Handler,
        private val callback: (String?) -> Unit
    ) : Runnable {
        override fun run() {
            val adId = getAdvertisingId(context)                // worker 线程
            handler.post(object : Runnable {                    // 主线程
                override fun run() {
                    callback(adId)
                }
            })
        }
    }

}
