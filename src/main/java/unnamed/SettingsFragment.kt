/*
 * Shows the settings screen: it inflates the layout, binds each switch to a stored setting, and
 * wires buttons for clearing the cache, contacting support, opening the terms, subscribing and a
 * super-user menu. onCreateView assigns rootView and toolbar. setupViews then looks up every view,
 * fills the switches from stored values before attaching listeners, and sets up the premium
 * actions. Premium state comes from AppConfig and is cached in premium; onResume re-reads it and
 * subscribes for updates, and onPause unsubscribes. Clearing the cache goes through a yes/no
 * dialog whose yes callback starts an asynchronous clear, and a nested callback posts the toast
 * back on the UI thread.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.fennenex.ouvirmusica.Activities.ContactActivity
import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity
import com.fennenex.ouvirmusica.Activities.LogDebugActivity
import com.fennenex.ouvirmusica.R
import kotlin.jvm.internal.Ref
import unnamed.AnalyticsTracker.SettingsEvent
import unnamed.AnalyticsTracker.BannerLocation.SETTINGS_BANNER
import unnamed.FeatureFlags.FeatureFlag.FLOATING_VIDEO
import unnamed.FeatureFlags.ManagedSetting.ALBUM_VIDEO_AUTO_PLAY
import unnamed.FeatureFlags.ManagedSetting.ARTIST_VIDEO_AUTO_PLAY
import unnamed.FeatureFlags.ManagedSetting.PLAYLIST_VIDEO_AUTO_PLAY
import unnamed.FeatureFlags.ManagedSetting.SEARCH_VIDEO_AUTO_PLAY
import unnamed.FeatureFlags.ManagedSetting.SUGGESTION_NOTIFICATION
import unnamed.YesNoDialogFragment.YesNoListener

/**
 * Acts as the yes/no listener for the cache dialog, the premium listener for AppConfig, and a
 * result listener registered with a ReceiverActivityCallback host.
 */
class SettingsFragment : BaseFragment(), YesNoListener, FragmentLifecycleTrigger, AppConfig.PremiumListener {
    override fun getLogTag(): String = "SettingsFragment"

    private val tag = SettingsFragment::class.java.simpleName

    /**
     * Null until the first setPremium call, so that first call never returns early; isPremium
     * reads null as false.
     */
    private var premium: Boolean? = null

    private val isPremium: Boolean get() = premium ?: false

    private lateinit var rootView: ViewGroup
    private lateinit var toolbar: Toolbar
    /**
     * Captured in setupViews and read with !! in onYesClicked and ClearCacheRunnable, so those
     * must only run after onCreateView.
     */
    private var activityResources: Resources? = null
    /**
     * Most recent cache confirmation dialog; ClearCacheRunnable dismisses it after the clear
     * finishes.
     */
    private var confirmDialog: YesNoDialogFragment? = null

    private lateinit var premiumSubscribeButton: View
    private lateinit var premiumHeader: View
    private lateinit var suggestionsNotificationContainer: View
    private lateinit var suggestionsNotificationSwitch: Switch
    private lateinit var floatingVideoSwitch: Switch
    private lateinit var artistVideoAutoPlaySwitch: Switch
    private lateinit var albumVideoAutoPlaySwitch: Switch
    private lateinit var playlistVideoAutoPlaySwitch: Switch
    private lateinit var searchVideoAutoPlaySwitch: Switch
    private lateinit var clearCacheButton: View
    private lateinit var reportButton: View
    private lateinit var userTermsButton: View
    private lateinit var superUserLogSwitch: Switch
    private lateinit var superUserShareTokenButton: View
    private lateinit var superUserShareAdvertisingIdButton: View
    private lateinit var superUserSeeAllLogsButton: View
    private lateinit var superUserCrashAppButton: View

    private var viewCache: HashMap<*, *>? = null

    /**
     * Checks visibility before setting it, so views that are already gone are left untouched.
     */
    private fun hidePremiumViews() {
        if (premiumHeader.visibility != GONE) {
            premiumHeader.visibility = GONE
        }
        if (premiumSubscribeButton.visibility != GONE) {
            premiumSubscribeButton.visibility = GONE
        }
    }

    /**
     * Must run after rootView is inflated; it assigns every lateinit view field before any of them
     * is used.
     */
    private fun setupViews() {
        val activity = requireActivity()
        // Turns off this fragment's options menu and asks the activity to rebuild its menu without
        // this fragment's items.
        setHasOptionsMenu(false)
        activity.invalidateOptionsMenu()
        activityResources = activity.resources

        premiumSubscribeButton = rootView.findViewById<View>(R.id.settings_remove_ads)
        premiumHeader = rootView.findViewById(R.id.settings_remove_ads_section_header)
        suggestionsNotificationContainer = rootView.findViewById(R.id.settings_suggestions_notification_container)
        suggestionsNotificationSwitch = rootView.findViewById(R.id.settings_suggestions_notification_switch)
        floatingVideoSwitch = rootView.findViewById(R.id.settings_floating_video_switch)
        artistVideoAutoPlaySwitch = rootView.findViewById(R.id.settings_artist_video_autoplay_switch)
        albumVideoAutoPlaySwitch = rootView.findViewById(R.id.settings_album_video_autoplay_switch)
        playlistVideoAutoPlaySwitch = rootView.findViewById(R.id.settings_album_playlist_autoplay_switch)
        searchVideoAutoPlaySwitch = rootView.findViewById(R.id.settings_album_search_autoplay_switch)
        superUserLogSwitch = rootView.findViewById(R.id.super_user_log_switch)
        superUserCrashAppButton = rootView.findViewById(R.id.super_user_crash_app)
        clearCacheButton = rootView.findViewById(R.id.settings_clear_cache)
        reportButton = rootView.findViewById(R.id.settings_report_issue)
        userTermsButton = rootView.findViewById(R.id.settings_user_terms)
        superUserShareTokenButton = rootView.findViewById(R.id.super_user_share_token)
        superUserShareAdvertisingIdButton = rootView.findViewById(R.id.super_user_share_advertising_id)
        superUserSeeAllLogsButton = rootView.findViewById(R.id.super_user_log_activity)

        // Sets the switch states before any OnCheckedChangeListener is attached, so this first
        // fill writes no settings and tracks no events.
        syncSwitches()

        // Reads premium state first, so the subscribe listeners are attached only for non-premium
        // users.
        setupPremiumActions()

        // Tapping the whole row clicks the switch, which toggles it and runs the listener below.
        suggestionsNotificationContainer.setOnClickListener {
            suggestionsNotificationSwitch.performClick()
        }

        // Each setting switch stores its new value and tracks an analytics event built from the
        // setting and the new value; the four autoplay switches below follow the same pattern.
        suggestionsNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            val context = requireContext()
            FeatureFlags.set(context, SUGGESTION_NOTIFICATION, isChecked)
            val event = SettingsEvent.mapSettingEvent(SUGGESTION_NOTIFICATION, isChecked)
            AnalyticsTracker.trackSettingsEvent(event)
        }

        artistVideoAutoPlaySwitch.setOnCheckedChangeListener { _, isChecked ->
            val context = requireContext()
            FeatureFlags.set(context, ARTIST_VIDEO_AUTO_PLAY, isChecked)
            val event = SettingsEvent.mapSettingEvent(ARTIST_VIDEO_AUTO_PLAY, isChecked)
            AnalyticsTracker.trackSettingsEvent(event)
        }

        albumVideoAutoPlaySwitch.setOnCheckedChangeListener { _, isChecked ->
            val context = requireContext()
            FeatureFlags.set(context, ALBUM_VIDEO_AUTO_PLAY, isChecked)
            val event = SettingsEvent.mapSettingEvent(ALBUM_VIDEO_AUTO_PLAY, isChecked)
            AnalyticsTracker.trackSettingsEvent(event)
        }

        playlistVideoAutoPlaySwitch.setOnCheckedChangeListener { _, isChecked ->
            val context = requireContext()
            FeatureFlags.set(context, PLAYLIST_VIDEO_AUTO_PLAY, isChecked)
            val event = SettingsEvent.mapSettingEvent(PLAYLIST_VIDEO_AUTO_PLAY, isChecked)
            AnalyticsTracker.trackSettingsEvent(event)
        }

        searchVideoAutoPlaySwitch.setOnCheckedChangeListener { _, isChecked ->
            val context = requireContext()
            FeatureFlags.set(context, SEARCH_VIDEO_AUTO_PLAY, isChecked)
            val event = SettingsEvent.mapSettingEvent(SEARCH_VIDEO_AUTO_PLAY, isChecked)
            AnalyticsTracker.trackSettingsEvent(event)
        }

        superUserLogSwitch.setOnCheckedChangeListener(SuperUserLogListener)

        // Stores the floating video preference through the permission preference rather than a
        // managed setting, and tracks it with its own event mapping.
        floatingVideoSwitch.setOnCheckedChangeListener { _, isChecked ->
            val context = requireContext()
            FeatureFlags.setPermissionPref(context, FLOATING_VIDEO, isChecked)
            AnalyticsTracker.trackSettingsEvent(SettingsEvent.mapFloatingVideoEvent(FLOATING_VIDEO, isChecked))

            // Turning the switch on only stores the preference; if the permission check still
            // fails, playback is stopped and the handler returns without touching the player mode.
            if (isChecked) {
                val isFloatingVideoFeatureEnabled = FeatureFlags.hasPermission(context, FLOATING_VIDEO)

                if (!isFloatingVideoFeatureEnabled) {
                    VideoPlayerPermissionHelper.stopPlayback(activity, false)
                }
                return@setOnCheckedChangeListener
            }

            // On turning off, a player in YouTube mode is reset; a missing player gives
            // hasVideoMode false, so nothing happens.
            val player = PlayerMediaBridge.get().playerFacade
            val hasVideoMode = player?.getPlayerMode()?.isYoutubeMode() ?: false

            if (hasVideoMode) {
                player?.resetPlayerMode()
            }
        }

        clearCacheButton.setOnClickListener {
            // The fragment itself is the listener, so onYesClicked starts the clear; the dialog is
            // kept so it can be dismissed once the clear finishes.
            val dialog = YesNoDialogFragment.create(getString(R.string.settings_popup_cache_title), getString(R.string.settings_pop_cache_desc), getString(R.string.yes), getString(R.string.cancel))
            dialog.listener = this
            dialog.showPopUp(activity)
            confirmDialog = dialog
        }

        reportButton.setOnClickListener {
            val contactActivityIntent = Intent(context, ContactActivity::class.java)
            startActivity(contactActivityIntent)
        }

        userTermsButton.setOnClickListener {
            AppIndexingRouter(activity).openUrlWithChooser(getString(R.string.user_terms_url))
        }

        superUserShareTokenButton.setOnClickListener {
            // Reads the stored registration token, which defaults to empty when absent, and offers
            // it through a share chooser.
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val token = sharedPreferences.getString("REGISTRATION_TOKEN", "")

            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, "Token Firebase Notification")
                putExtra(Intent.EXTRA_TEXT, token)
                type = "text/plain"
            }

            startActivity(Intent.createChooser(intent, "Compartilhar Token Firebase"))
        }

        superUserShareAdvertisingIdButton.setOnClickListener {
            // Skipped when the fragment is detached; the share intent starts from the async
            // callback, once the id has been fetched.
            context?.let { c ->
                AdvertisingIdHelper.fetchAdvertisingIdAsync(c) { advertisingId ->
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_SUBJECT, "Advertising ID")
                        putExtra(Intent.EXTRA_TEXT, advertisingId)
                        type = "text/plain"
                    }

                    startActivity(Intent.createChooser(intent, "Compartilhar Advertising ID"))
                }
            }
        }

        superUserSeeAllLogsButton.setOnClickListener {
            val context = context
            val intent = Intent(context, LogDebugActivity::class.java)
            startActivity(intent)
        }

        superUserCrashAppButton.setOnClickListener(CrashAppListener)

        // The super-user tools stay hidden unless FeatureFlags.isSuperUser returns true; their
        // listeners are attached either way.
        val superUserContainer = rootView.findViewById<View>(R.id.super_user_menu_container)
        val isUserSuperUser = FeatureFlags.isSuperUser()
        if (isUserSuperUser) {
            superUserContainer.visibility = VISIBLE
        } else {
            superUserContainer.visibility = GONE
        }
    }

    /**
     * Only a real change is applied. For example, with premium null, setPremium(false) stores
     * false and hides nothing; a later setPremium(true) stores true and hides the header and the
     * button; a repeated setPremium(true) returns early.
     */
    private fun setPremium(premium: Boolean) {
        if (premium == this.premium) {
            return
        }

        this.premium = premium

        if (isPremium) {
            hidePremiumViews()
        }
    }

    /**
     * The listeners are attached only if the user is not premium at this point.
     */
    private fun setupPremiumActions() {
        updatePremiumState()

        val isPremium = isPremium
        if (!isPremium) {
            premiumHeader.setOnClickListener {
                showRemoveAdsDialog(requireFragmentManager())
            }

            premiumSubscribeButton.setOnClickListener {
                val activity = requireActivity()
                AppConfig.instance.startSubscription(activity, SETTINGS_BANNER)
            }
        }
    }

    private fun setupToolbar() {
        // The cast requires the host activity to be a LetrasBaseActivity; any other host throws
        // ClassCastException.
        val letrasActivity = activity as LetrasBaseActivity
        letrasActivity.setSupportActionBar(toolbar)
        val actionBar = letrasActivity.supportActionBar
        if (actionBar != null) {
            val settingsTitle = getString(R.string.bar_title_settings)
            actionBar.setDisplayUseLogoEnabled(false)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.title = settingsTitle
        }
    }

    /**
     * Has a single OK button with null negative text; its own listener dismisses the dialog on any
     * answer.
     */
    private fun showRemoveAdsDialog(fragmentManager: FragmentManager) {
        val removeAdsDialog = YesNoDialogFragment.create(resources.getString(R.string.settings_remove_ads_section_title), resources.getString(R.string.settings_remove_ads_info_pop_up_text), resources.getString(R.string.ok), null)
        removeAdsDialog.listener = RemoveAdsDialogListener(removeAdsDialog)
        removeAdsDialog.show(fragmentManager, tag)
    }

    /**
     * Ignores the passed state and re-reads AppConfig.instance.isPremium instead.
     */
    override fun onUpdateState(state: Boolean) {
        updatePremiumState()
    }

    private fun updatePremiumState() {
        setPremium(AppConfig.instance.isPremium)
    }

    /**
     * Setting isChecked on a CompoundButton fires its OnCheckedChangeListener when the value
     * changes. So once listeners exist (in onResume, or after the cache is cleared), any switch
     * whose stored value differs from the shown one writes that value back and tracks an event.
     */
    private fun syncSwitches() {
        val context = requireContext()
        suggestionsNotificationSwitch.isChecked = FeatureFlags.isEnabled(context, SUGGESTION_NOTIFICATION)
        floatingVideoSwitch.isChecked = FeatureFlags.getPermissionPref(context, FLOATING_VIDEO)
        artistVideoAutoPlaySwitch.isChecked = FeatureFlags.isEnabled(context, ARTIST_VIDEO_AUTO_PLAY)
        albumVideoAutoPlaySwitch.isChecked = FeatureFlags.isEnabled(context, ALBUM_VIDEO_AUTO_PLAY)
        playlistVideoAutoPlaySwitch.isChecked = FeatureFlags.isEnabled(context, PLAYLIST_VIDEO_AUTO_PLAY)
        searchVideoAutoPlaySwitch.isChecked = FeatureFlags.isEnabled(context, SEARCH_VIDEO_AUTO_PLAY)
        superUserLogSwitch.isChecked = FeatureFlags.isSuperUserLogEnabled()
    }

    override fun onCancelled() {
    }

    override fun onYesClicked() {
        val context = requireContext()
        // A mutable holder preset to the failure message; ClearCacheRunnable replaces it with the
        // success text only when the clear reports success.
        val toastMessage = Ref.ObjectRef<String>()
        toastMessage.element = activityResources!!.getString(R.string.settings_clear_cache_fail)
        FeatureFlags.clearCache(context, ClearCacheCallback(toastMessage, context))
    }

    override fun onNoClicked() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val context = requireContext()

        // Request code 7 records whether notifications are now enabled, as given or denied; code
        // 172 is passed to ActivityRestarter; any other code does nothing.
        if (requestCode == 7) {
            val areNotificationsEnabled = ActivityRestarter.areNotificationsEnabled(context)
            val event = if (areNotificationsEnabled) AnalyticsTracker.NotificationPermissionEvent.GIVEN else AnalyticsTracker.NotificationPermissionEvent.DENIED
            AnalyticsTracker.trackNotificationPermission(event)
        }

        if (requestCode == 172) {
            ActivityRestarter.handleResult(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        // Registers this fragment with a host that implements ReceiverActivityCallback; any other
        // host gets no registration.
        if (activity is ReceiverActivityCallback) {
            (activity as ReceiverActivityCallback).setResultListener(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // rootView and toolbar are assigned before setupViews and setupToolbar, which read those
        // lateinit fields.
        rootView = inflater.inflate(R.layout.fragment_settings, container, false) as ViewGroup
        toolbar = rootView.findViewById(R.id.toolbar)
        setupViews()
        setupToolbar()
        return rootView
    }

    override fun onPause() {
        // Pairs with addListener in onResume, so premium updates reach the fragment only while it
        // is resumed.
        AppConfig.instance.removeListener(this)
        super.onPause()
    }

    override fun onResume() {
        AnalyticsTracker.trackPageView(context, AnalyticsTracker.ScreenName.SETTINGS_FRAGMENT)
        // Premium state is refreshed before subscribing, and the switches are re-read from storage
        // on every resume.
        updatePremiumState()
        AppConfig.instance.addListener(this)
        syncSwitches()
        super.onResume()
    }

    private fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Dismisses the dialog with state loss allowed on every answer, so dismissal also works after
     * state has been saved.
     */
    private class RemoveAdsDialogListener(private val dialog: YesNoDialogFragment) : YesNoListener {

        override fun onCancelled() {
            dialog.dismissAllowingStateLoss()
        }

        override fun onYesClicked() {
            dialog.dismissAllowingStateLoss()
        }

        override fun onNoClicked() {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * An inner class, so it can reach the fragment's activity, resources, confirmation dialog and
     * syncSwitches.
     */
    private inner class ClearCacheCallback(private val toastMessage: Ref.ObjectRef<String>, private val context: Context) : FeatureFlags.SettingsPrefsCallback {

        override fun onComplete(feedbackResult: Boolean) {
            val activity = activity

            // Drops the result when the fragment is detached or the activity is finishing;
            // otherwise the view and toast work runs on the UI thread, whichever thread calls
            // onComplete.
            if (activity != null && !activity.isFinishing) {
                activity.runOnUiThread(ClearCacheRunnable(feedbackResult))
            }
        }

        private inner class ClearCacheRunnable(private val success: Boolean) : Runnable {

            override fun run() {
                if (success) {
                    // On success the message becomes the cleared text and the switches are
                    // reloaded from storage.
                    toastMessage.element = activityResources!!.getString(R.string.settings_cache_cleared)
                    syncSwitches()
                }

                if (confirmDialog != null) {
                    confirmDialog!!.dismiss()
                }

                // Shows either the failure text preset in onYesClicked or the success text set
                // above.
                ToastHelper.getInstance(context).show(toastMessage.element)
            }
        }
    }

    /**
     * Throws on every click; nothing here catches it, so the app crashes.
     */
    private object CrashAppListener : View.OnClickListener {

        override fun onClick(v: View) {
            Log.d("SettingsFragment", "Crashing app now")
            throw RuntimeException("Crash forced by super user")
        }
    }

    /**
     * A stateless object that writes the switch value straight to the super-user log flag, with no
     * analytics event.
     */
    private object SuperUserLogListener : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            FeatureFlags.setSuperUserLogEnabled(isChecked)
        }
    }
}
