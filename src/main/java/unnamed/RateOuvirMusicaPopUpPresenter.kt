/*
 * Decides when to show a rate-the-app dialog and records the user's answer in default shared
 * preferences. Callers mark a start with recordStartTime, an end with recordLyricsViewing,
 * optionally a trigger, then call tryShowPopUp. tryShowPopUp measures the elapsed time and checks
 * stored acceptance flags, rejection and cancellation dates and a presentation count. The dialog
 * callbacks write the flags and timestamps those checks read later. In-memory timing and trigger
 * state is cleared whenever the dialog is declined or actually shown.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fennenex.ouvirmusica.Activities.ContactActivity
import com.fennenex.ouvirmusica.R
import java.util.Date

object RateOuvirMusicaPopUpPresenter : RateAppDialogFragment.RateAppDialogListener {
    private val TAG = RateOuvirMusicaPopUpPresenter::class.java.simpleName

    private var startTime: Long? = null
    private var endTime: Long? = null
    private var lyricsEnabled: Boolean? = null
    private var trigger: PopUpTrigger? = null

    @JvmStatic
    fun recordStartTime() {
        // Only the first start since the last clear counts; later calls do nothing until reset
        // clears startTime.
        if (startTime != null) return
        // Drops any endTime left from an earlier round so start and end describe one interval.
        clearTimes()
        startTime = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    @Throws(Exception::class)
    fun recordLyricsViewing(offlineAvailable: Boolean) {
        // The first viewing per round wins; endTime is cleared only by clearTimes, through reset
        // or recordStartTime.
        if (endTime != null) throw Exception("Lyrics viewing data already acquired")
        lyricsEnabled = offlineAvailable
        endTime = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun setTrigger(useCase: PopUpTrigger) {
        this.trigger = useCase
    }

    @JvmStatic
    fun attachPopUp(fragment: Fragment) {
        // Only RateAppDialogFragment instances get this presenter as listener; other fragments are
        // ignored.
        if (fragment is RateAppDialogFragment) {
            fragment.setListener(this)
        }
    }

    @JvmStatic
    fun tryShowPopUp(context: FragmentActivity) {
        // A negative decision also clears timing and trigger so the next round starts fresh; a
        // failed show keeps them.
        if (!shouldShowPopUp(context)) {
            Log.d(TAG, "It's not time to show this popup yet.")
            reset()
        } else {
            if (!showPopUp(context)) {
                Log.w(TAG, "Failed to show popup")
            }
        }
    }

    enum class PopUpTrigger {
        OPENED_LOCAL_SONG_FROM_LIBRARY,
        OPENED_LETRAS_SONG_FROM_LETRAS_PLAYLIST,
        IDENTIFIED_SONG_USING_ACR,
        SEARCHED_A_SONG
    }

    override fun onRate(fragment: RateAppDialogFragment) {
        val activity = fragment.activity ?: return
        // The stored flag is read under ACCEPTED_THROUGH_RATING_PREF and suppresses the dialog
        // from then on.
        PreferenceManager.getDefaultSharedPreferences(activity).let { prefs ->
            PreferenceUtils.setBoolean(prefs, "spk_popup_accepted_through_rating", true)
            activity.openAppInGooglePlayStore()
        }
    }

    override fun onSendSuggestion(fragment: RateAppDialogFragment) {
        val activity = fragment.activity ?: return
        PreferenceManager.getDefaultSharedPreferences(activity).let { prefs ->
            PreferenceUtils.setBoolean(prefs, "spk_popup_accepted_through_suggestion", true)
            openContactScreen(activity)
        }
    }

    /**
     * The literal key equals PRESENTATION_CANCELLED_DATE_PREF, so closing blocks the dialog for
     * config.cancelledInterval.
     */
    override fun onClose(fragment: RateAppDialogFragment) {
        val context = fragment.context ?: return
        PreferenceManager.getDefaultSharedPreferences(context).let { prefs ->
            PreferenceUtils.setLong(prefs, "spk_last_popup_cancellation_date_in_millis", CurrentTime.now().time)
        }
    }

    /**
     * The rejection timestamp blocks the dialog for config.rejectedInterval and also feeds
     * isCooldownOver.
     */
    override fun onDismiss(fragment: RateAppDialogFragment) {
        val context = fragment.context ?: return
        PreferenceManager.getDefaultSharedPreferences(context).let { prefs ->
            PreferenceUtils.setLong(prefs, PRESENTATION_REJECTED_DATE_PREF, CurrentTime.now().time)
        }
    }

    private fun reset() {
        clearTimes()
        trigger = null
        lyricsEnabled = null
    }

    /**
     * Null unless both ends are recorded; e.g. start 10 000 and end 190 000 elapsed-realtime ms
     * give 180 000 ms.
     */
    private fun getElapsedDuration(): Duration? = startTime?.let { start ->
        endTime?.let { end ->
            Duration.Milliseconds(end - start)
        }
    }

    /**
     * Increments the stored presentations count by one, reading the current value from the default
     * preferences of the editor's context.
     */
    class PresentationsCountReset : (EditorWrapper) -> Unit {
        override fun invoke(edit: EditorWrapper) {
            val count = PreferenceManager.getDefaultSharedPreferences(edit.context).getInt(POP_UP_PRESENTATIONS_COUNT_PREF, 0)
            edit.putInt(POP_UP_PRESENTATIONS_COUNT_PREF, count + 1)
        }
    }

    private fun shouldShowPopUp(context: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val config = popUpConfig
        val booleanReader = PreferenceBooleanReader(prefs)
        val intReader = PreferenceIntReader(prefs)
        // Without a complete start-to-end interval the dialog is never shown.
        val elapsedTime = getElapsedDuration() ?: return false

        // Blocks when the interval is shorter than acceptedInterval, when either acceptance flag
        // is set, or while a rejection or cancellation wait is still running.
        if (elapsedTime < config.acceptedInterval ||
                booleanReader(ACCEPTED_THROUGH_RATING_PREF) ||
                booleanReader(ACCEPTED_THROUGH_SUGGESTION_PREF) ||
                !isAllowedByDate(prefs, PRESENTATION_REJECTED_DATE_PREF, config.rejectedInterval) ||
                !isAllowedByDate(prefs, PRESENTATION_CANCELLED_DATE_PREF, config.cancelledInterval)) {
            return false
        }

        val presentationsCount = intReader(POP_UP_PRESENTATIONS_COUNT_PREF)
        // At or above the configured count, the counter restarts at zero only if the cooldown has
        // passed; otherwise the dialog is held back.
        if (presentationsCount >= config.presentationCount) {
            if (isCooldownOver(prefs, config.presentationLimit)) {
                PreferenceUtils.setInt(prefs, POP_UP_PRESENTATIONS_COUNT_PREF, 0)
            } else {
                return false
            }
        }

        // Unless offline lyrics were reported available, a null trigger never shows the dialog,
        // and SEARCHED_A_SONG shows it only the first time ever, since the flag is written here
        // before showing. Any other non-null trigger falls through to true.
        if (lyricsEnabled != true) {
            val currentTrigger = trigger
            if (currentTrigger == null || currentTrigger == PopUpTrigger.SEARCHED_A_SONG) {
                if (currentTrigger == PopUpTrigger.SEARCHED_A_SONG && !booleanReader(LETRAS_POPUP_FROM_SEARCH_PREF)) {
                    PreferenceUtils.setBoolean(prefs, LETRAS_POPUP_FROM_SEARCH_PREF, true)
                    return true
                }
                return false
            }
        }
        return true
    }

    class PreferenceBooleanReader(private val preferences: SharedPreferences) : (String) -> Boolean {
        override fun invoke(key: String): Boolean = preferences.getBoolean(key, false)
    }

    class PreferenceIntReader(private val preferences: SharedPreferences) : (String) -> Int {
        override fun invoke(key: String): Int = preferences.getInt(key, 0)
    }

    /**
     * A missing key never blocks; otherwise the stored millisecond timestamp is passed to
     * waitingTime.since and the result is compared with now.
     */
    private fun isAllowedByDate(preferences: SharedPreferences, prefKey: String, waitingTime: Duration): Boolean = when {
        !preferences.contains(prefKey) -> true
        else -> preferences.getLong(prefKey, 0).let { timeStamp ->
            waitingTime.since(Date(timeStamp)) <= CurrentTime.now()
        }
    }

    private fun isCooldownOver(preferences: SharedPreferences, waitingTime: Duration): Boolean {
        // Uses the later of the two dates; e.g. cancelled 1 000 and rejected 5 000 give 5 000. If
        // neither is stored, both read 0, which counts as over.
        val timeStamp = maxOf(
            preferences.getLong(PRESENTATION_CANCELLED_DATE_PREF, 0),
            preferences.getLong(PRESENTATION_REJECTED_DATE_PREF, 0)
        )

        return timeStamp <= 0 || waitingTime.since(Date(timeStamp)) <= CurrentTime.now()
    }

    private fun showPopUp(activity: FragmentActivity): Boolean {
        // The count is raised before the show attempt, so a failed show still counts as a
        // presentation.
        PreferenceUtils.editPreferences(activity, PresentationsCountReset())
        return RateAppDialogFragment.newInstance(
                activity.resources.getBoolean(R.bool.is_tall_layout)).showDialog(activity.supportFragmentManager).also { shown ->
            if (shown) {
                reset()
            }
        }
    }

    private fun openContactScreen(activity: Activity) {
        val contactIntent = Intent(activity, ContactActivity::class.java)
        activity.startActivity(contactIntent)
    }

    private fun clearTimes() {
        startTime = null
        endTime = null
    }

    /**
     * Waiting periods passed into popUpConfig.
     */
    internal val acceptedInterval = PopUpConfigFactory.minutes(2)
    internal val rejectedInterval = PopUpConfigFactory.days(3)
    internal val cancelledInterval = PopUpConfigFactory.days(30)
    internal val presentationLimit = PopUpConfigFactory.days(3)
    private val popUpConfig = PopUpConfig(acceptedInterval, rejectedInterval, cancelledInterval, presentationLimit, 10)

    /**
     * The listener callbacks write the rating, suggestion and cancellation keys as string
     * literals, so those must stay equal to these constants.
     */
    private const val ACCEPTED_THROUGH_RATING_PREF = "spk_popup_accepted_through_rating"
    private const val ACCEPTED_THROUGH_SUGGESTION_PREF = "spk_popup_accepted_through_suggestion"
    private const val PRESENTATION_REJECTED_DATE_PREF = "spk_last_popup_rejection_date_in_millis"
    private const val PRESENTATION_CANCELLED_DATE_PREF = "spk_last_popup_cancellation_date_in_millis"
    private const val POP_UP_PRESENTATIONS_COUNT_PREF = "spk_popup_presentations_count"
    private const val LETRAS_POPUP_FROM_SEARCH_PREF = "spk_popup_because_search"
}
