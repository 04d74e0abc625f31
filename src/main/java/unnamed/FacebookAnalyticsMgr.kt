package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.facebook.appevents.AppEventsLogger

object FacebookAnalyticsMgr {

    private val TAG = FacebookAnalyticsMgr::class.java.simpleName

    // The bundle is built but the event is not sent
    @JvmStatic
    fun logPageView(context: Context, page: AnalyticsTracker.ScreenName) {
        Bundle().apply {
            putString("page", page.value)
        }
    }

    // The bundle is built but the event is not sent
    @JvmStatic
    fun logTypedEvent(context: Context, event: AnalyticsTracker.WidgetState) {
        Bundle().apply {
            putString("type", event.value)
        }
    }

    // The bundle is built but the event is not sent
    @JvmStatic
    fun logSearchClick(context: Context, searchClickType: AnalyticsTracker.SearchHistoryType) {
        Bundle().apply {
            putString("type", searchClickType.msg)
        }
    }

    // The bundle is built but the event is not sent
    @JvmStatic
    fun logUserType(context: Context, event: AnalyticsTracker.PlayerEvent) {
        Bundle().apply {
            putString("type", event.value)
        }
    }

    @JvmStatic
    fun logPaidSongUseCount(context: Context, count: Int) {
        val bundle = Bundle().apply {
            putInt("value", count)
        }

        // The event name, spaces included, is sent as written, with the count under "value".
        logEvent(context, "Paid Song Identifier Use Count", bundle)
    }

    @JvmStatic
    fun logAcrCloudResult(context: Context, event: AnalyticsTracker.SearchOutcome) {
        val bundle = Bundle().apply {
            putString("result_status", event.value)
        }
        logEvent(context, "acr_cloud", bundle)
    }

    @JvmStatic
    fun logTimedEvent(context: Context?, event: AnalyticsTracker.PageLoadEvent, time: String) {
        // A null context logs nothing.
        if (context != null) {
            logEvent(context, event.value, Bundle().apply { putString("time", time) })
        }
    }

    private fun logEvent(context: Context, eventName: String, bundle: Bundle) {
        // This writes into the caller's bundle, so every sent event carries platform=android.
        bundle.putString("platform", "android")
        AppEventsLogger.newLogger(context).logEvent(eventName, bundle)
        // The debug log prints the whole bundle, including the added platform key.
        Log.d(TAG, "Analytics Event: $eventName | $bundle")
    }
}
