/*
 * Forwards log lines, caught exceptions, custom keys, and activity or fragment lifecycle events to
 * the CrashReporter singleton, and keeps a capped in-memory list of screen names. Each public
 * entry point first fetches the reporter through getCrashlytics and silently returns when none is
 * available. The reporter call is then wrapped so that exceptions are printed instead of
 * propagating. Lifecycle tracking formats a message, writes it through writeLog with a level
 * prefix, and adds a breadcrumb only when a new screen name reaches a beginning period.
 */
package unnamed

import android.util.Log

import java.util.LinkedList

object CrashlyticsHelper {

    private val TAG = CrashlyticsHelper::class.java.simpleName

    /**
     * Only the first three values count as beginning periods, and only those can add a breadcrumb.
     */
    enum class LifeCyclePeriod(val stringValue: String) {
        ON_CREATE("on_create"), ON_START("on_start"), ON_RESUME("on_resume"), ON_PAUSE("on_pause"), ON_STOP("on_stop"), ON_DESTROY("on_destroy");

        fun isABeginningPeriod(): Boolean {
            return this == ON_CREATE || this == ON_START || this == ON_RESUME
        }

        fun isAnEndingPeriod(): Boolean {
            return this == ON_DESTROY || this == ON_STOP || this == ON_PAUSE
        }
    }

    /**
     * Shared by all callers and guarded by its own monitor in addBreadcrumb; holds at most 30
     * entries.
     */
    private val breadcrumbs = LinkedList<String>()
    /**
     * Last names recorded as breadcrumbs, used to skip repeats of the same screen.
     */
    private var lastActivityName: String? = null
    private var lastFragmentName: String? = null

    @JvmStatic
    fun logWithLevel(level: Int, tag: String, msg: String) {
        val crashlytics = getCrashlytics() ?: return

        try {
            writeLog(crashlytics, level, tag, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun logMessage(message: String) {
        logWithLevel(Log.INFO, "Crashlytics", message)
    }

    @JvmStatic
    fun recordException(throwable: Throwable) {
        val crashlytics = getCrashlytics() ?: return
        try {
            crashlytics.recordException(throwable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setBooleanParam(key: String, value: Boolean?) {
        val crashlytics = getCrashlytics() ?: return
        if (value == null) {
            Log.w(TAG, "Tried to set the [$key] boolean param, but the value passed is null")
            return
        }
        try {
            crashlytics.setBool(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setStringParam(key: String, value: String?) {
        val crashlytics = getCrashlytics()
        if (crashlytics == null) {
            Log.w(TAG, "Tried to set the [$key] String param, but Crashlytics is not initialized")
            return
        }
        if (value == null) {
            Log.w(TAG, "Tried to set the [$key] String param, but the value passed is null")
            return
        }
        try {
            crashlytics.setString(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun trackActivityLifeCycle(activityName: String?, lifeCyclePeriod: LifeCyclePeriod) {
        val crashlytics = getCrashlytics() ?: return
        if (activityName == null) {
            Log.w(TAG, "Tried to track an activity life cycle period, but the activity named passed is null")
            return
        }
        // Only IllegalStateException is caught here; other exceptions from writeLog propagate to
        // the caller.
        try {
            val message = "$activityName - ${lifeCyclePeriod.stringValue}"
            Log.d(TAG, "ACTIVITY: $message")
            writeLog(crashlytics, Log.INFO, "ACTIVITY", message)
            // Example: A on_create adds A, A on_resume adds nothing, B on_start adds B, then A
            // on_resume adds A again.
            if (lastActivityName != activityName && lifeCyclePeriod.isABeginningPeriod()) {
                lastActivityName = activityName
                addBreadcrumb(activityName)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun trackFragmentLifeCycle(fragmentName: String?, lifeCyclePeriod: LifeCyclePeriod) {
        val crashlytics = getCrashlytics() ?: return
        if (fragmentName == null) {
            Log.w(TAG, "Tried to track an fragment life cycle period, but the fragment named passed is null")
            return
        }
        try {
            val message = "$fragmentName - ${lifeCyclePeriod.stringValue}"
            Log.d(TAG, "FRAGMENT: $message")
            writeLog(crashlytics, Log.INFO, "FRAGMENT", message)
            if (lastFragmentName != fragmentName && lifeCyclePeriod.isABeginningPeriod()) {
                lastFragmentName = fragmentName
                addBreadcrumb(fragmentName)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun addBreadcrumb(breadcrumb: String) {
        synchronized(breadcrumbs) {
            breadcrumbs.add(breadcrumb)
            // The oldest entry is dropped once a 31st is added, so the list keeps the 30 most
            // recent.
            if (breadcrumbs.size > 30) {
                breadcrumbs.removeAt(0)
            }
        }
    }

    fun levelToChar(level: Int): Char? {
        // Maps android.util.Log priorities to their single-letter form; any other int yields null.
        return when (level) {
            Log.VERBOSE -> 'V'
            Log.DEBUG -> 'D'
            Log.INFO -> 'I'
            Log.WARN -> 'W'
            Log.ERROR -> 'E'
            Log.ASSERT -> 'A'
            else -> null
        }
    }

    fun getCrashlytics(): CrashReporter? {
        return try {
            // Any exception while obtaining the instance is printed and turned into null, which
            // callers treat as not available.
            CrashReporter.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun writeLog(crashlytics: CrashReporter, level: Int, tag: String, msg: String) {
        // Messages with an unknown level are dropped; an INFO call with tag ACTIVITY and message
        // "Main - on_resume" is written as "I/ACTIVITY: Main - on_resume".
        val char = levelToChar(level) ?: return
        crashlytics.log("$char/$tag: $msg")
    }
}
