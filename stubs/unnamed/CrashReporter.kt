// Stand-in for the crash-report service's client (Firebase Crashlytics, which no registry here
// serves): it keeps this run's log lines, custom keys and recorded exceptions in memory and
// writes each to Logcat; nothing is uploaded.
package unnamed

import android.util.Log

class CrashReporter private constructor() {

    val logLines: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    val keys: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()
    val exceptions: MutableList<Throwable> = java.util.Collections.synchronizedList(ArrayList())

    fun log(message: String) {
        logLines.add(message)
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        exceptions.add(throwable)
        Log.w(TAG, "non-fatal", throwable)
    }

    fun setBool(key: String, value: Boolean) {
        keys[key] = value
    }

    fun setString(key: String, value: String) {
        keys[key] = value
    }

    companion object {
        private const val TAG = "CrashReporter"
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}
