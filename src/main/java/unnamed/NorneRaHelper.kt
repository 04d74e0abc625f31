package unnamed

import android.app.Activity
import com.fennenex.ouvirmusica.R
import com.nornera.android.ads.NorneRa
import com.nornera.android.ads.NorneRaOptions

/**
 * The app's setup of the bundled ads SDK: its ads key from the app's settings, the SDK's own
 * consent defaults. Screens start it once, from a thread of their own; a change of the ads state
 * starts it again with the same options.
 */
class NorneRaHelper private constructor() {

    fun refresh(activity: Activity) {
        NorneRa.init(activity.applicationContext, options(activity))
    }

    companion object {
        @JvmField
        val instance = NorneRaHelper()

        @Volatile
        private var started = false

        @JvmStatic
        fun init(activity: Activity) {
            synchronized(this) {
                if (started) return
                started = true
            }
            instance.refresh(activity)
        }

        private fun options(activity: Activity): NorneRaOptions =
                NorneRaOptions().setAdsKey(activity.getString(R.string.nornera_ads_key))
    }
}
