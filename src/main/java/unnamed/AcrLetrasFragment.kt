/*
 * Runs a song-recognition screen as a small state machine, in which each state shows one group of
 * views and the recording manager's callbacks, clicks and lifecycle events move it between states.
 * Every transition goes through setStateAndShow, which posts to the main thread, resets all views
 * with updateViews and then shows the chosen state. AcrManager does the recording and reports
 * results back through resultListener, and an outside ResultListener receives found songs and stop
 * requests. Microphone permission is requested through ActivityRestarter, and the fragment moves
 * to LISTENING once permission is granted, either in the permission callback or when onResume
 * detects it.
 */
package unnamed

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.BroadcastReceivers.ConnectionMonitor
import com.fennenex.ouvirmusica.CustomViews.Acr.AcrIdleView
import com.fennenex.ouvirmusica.CustomViews.Acr.AcrListeningView
import com.fennenex.ouvirmusica.CustomViews.DebugView
import com.fennenex.ouvirmusica.R
import unnamed.AcrManager.AcrData

class AcrLetrasFragment : Fragment() {

    /**
     * NONE shows nothing; the other states each show their own group of views, and MIC_PERMISSION
     * also starts a permission request.
     */
    enum class State {
        NONE, IDLE, LISTENING, SONG_FOUND, NO_SONG_FOUND, MIC_PERMISSION
    }

    /**
     * Implemented by the host; without one set, clicks are ignored and recognition results fall
     * back to IDLE.
     */
    interface ResultListener {
        fun onSongFound(data: AcrData, durationMillis: Int)
        fun onListeningStopped()
    }

    private lateinit var rootView: View
    private lateinit var idleContainer: View
    private lateinit var songFoundContainer: View
    private lateinit var noSongFoundContainer: View
    private lateinit var micAuthorizationContainer: View
    private lateinit var idleAnimationView: AcrIdleView
    private lateinit var listeningAnimationView: AcrListeningView
    private lateinit var artistImageView: ImageView
    private lateinit var songNameView: TextView
    private lateinit var artistNameView: TextView
    private lateinit var noSongFoundRetryButton: View
    private lateinit var micAuthorizationImageView: ImageView
    private lateinit var micAuthorizationAllowButton: View
    private lateinit var acrLogoView: ImageView
    private lateinit var debugView: DebugView
    private lateinit var noSongFoundFadeInAnimation: Animation
    private lateinit var noSongFoundFadeOutAnimation: Animation
    private lateinit var glide: RequestManager

    private lateinit var cropCircleTransformation: CircleCrop
    private lateinit var acrManager: AcrManager
    private var listener : ResultListener? = null
    /**
     * The state whose views are on screen; it changes only inside the posted runnable, so it lags
     * behind calls to setStateAndShow that have not run yet.
     */
    private var state = State.NONE
    /**
     * Cached permission result; onResume compares it with a fresh check to notice a grant that
     * happened while the fragment was away.
     */
    private var hasMicPermission = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A tap on the root starts listening only from IDLE, while the retry button starts it from any
     * state; both do nothing until a listener is set.
     */
    private val clickListener = View.OnClickListener {
        listener ?: return@OnClickListener
        when (it) {
            rootView ->
                if (state == State.IDLE) setStateAndShow(State.LISTENING)
            noSongFoundRetryButton ->
                setStateAndShow(State.LISTENING)
        }
    }
    private val resultListener = object: AcrManager.ResultListener {
        // A null result means no match and shows the retry view; a missing outside listener drops
        // the result and returns to IDLE.
        override fun onAcrData(acrData: AcrData?) {
            if (acrData == null) {
                Log.w(TAG, "onResult: the result is null")
                setStateAndShow(State.NO_SONG_FOUND)
                return
            }
            listener ?: run {
                Log.w(TAG, "onResult: a listener must be set to manage the result")
                setStateAndShow(State.IDLE)
                return
            }
            showSongResult(acrData)
            return
        }
    }

    companion object {
        private val TAG = AcrLetrasFragment::class.java.simpleName

        /**
         * Returns true only if every entry in AcrManager.PERMISSIONS is granted; a null context
         * gives false.
         */
        fun hasMicPermission(context: Context?): Boolean {
            if (context == null) return false
            for (permission in AcrManager.PERMISSIONS) {
                val permissionCheck = ContextCompat.checkSelfPermission(context, permission)
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) return false
            }
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = context
        // Only caches the flag here; the UI is not built yet.
        hasMicPermission = hasMicPermission(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        glide = Glide.with(this)
        cropCircleTransformation = CircleCrop()

        rootView = inflater.inflate(R.layout.acr_letras_fragment, container, false)
        idleContainer = rootView.findViewById(R.id.idle_container)
        songFoundContainer = rootView.findViewById(R.id.song_found_container)
        noSongFoundContainer = rootView.findViewById(R.id.no_song_found_container)
        micAuthorizationContainer = rootView.findViewById(R.id.mic_authorization_container)
        idleAnimationView = rootView.findViewById(R.id.acr_idle_animation_view)
        listeningAnimationView = rootView.findViewById(R.id.acr_listening_animation_view)
        artistImageView = rootView.findViewById(R.id.acr_artist_image_view)
        songNameView = rootView.findViewById(R.id.acr_song_name_view)
        artistNameView = rootView.findViewById(R.id.acr_artist_name_view)
        noSongFoundRetryButton = rootView.findViewById(R.id.acr_retry_button)
        micAuthorizationImageView = micAuthorizationContainer.findViewById(R.id.mic_permission_image_view)
        micAuthorizationAllowButton = micAuthorizationContainer.findViewById(R.id.mic_authorization_allow_button)
        acrLogoView = rootView.findViewById(R.id.acr_logo_view)
        debugView = rootView.findViewById(R.id.debug_view)

        rootView.setOnClickListener(clickListener)
        noSongFoundRetryButton.setOnClickListener(clickListener)
        micAuthorizationAllowButton.setOnClickListener(micAllowClickListener)
        listeningAnimationView.listener = object : AcrListeningView.Listener {
            override fun onSubscribeClick() {
                setStateAndShow(State.IDLE)
                listener?.onListeningStopped()
            }
        }

        // The manager must exist before the first setStateAndShow below runs, because updateViews
        // calls acrManager.stopRecording().
        initAcrManager()
        loadFadeAnimations(context)
        setupDebugView()
        // This is posted, so the NONE reset runs after onCreateView returns and the views are
        // attached.
        setStateAndShow(State.NONE)

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also releases the manager and drops the outside listener, which happens
        // only here.
        releaseResources(true)
    }

    override fun onDestroyView() {
        // Unregisters the listener that setupDebugView may have added, so log entries stop
        // reaching a destroyed view.
        LogBuffer.removeListener(debugLogListener)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        acrManager.stopRecording()
        setStateAndShow(State.NONE)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Hiding stops recording and flushes the pending report, then frees the images but keeps
        // the manager so the fragment can be shown again.
        if (hidden) {
            acrManager.stopRecording()
            acrManager.reportPending()
            setStateAndShow(State.NONE)
            releaseResources(false)
        } else {
            val activity = activity
            val context = context
            // The logo image was cleared by releaseResources(false) when hidden, so it is set
            // again here.
            showAcrLogo()
            acrManager.markPendingReport()
            AnalyticsTracker.trackPageView(context, AnalyticsTracker.ScreenName.ACR_LETRAS_FRAGMENT)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 1564 is the request code used by checkAndRequestMicPermission, so only that request is
        // forwarded to ActivityRestarter.
        when (requestCode) {
            // microphone permission request
            1564 -> ActivityRestarter.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()

        val activity = requireActivity()
        val context = requireContext()

        if (!isHidden) {
            AnalyticsTracker.trackPageView(context, AnalyticsTracker.ScreenName.ACR_LETRAS_FRAGMENT)
        }

        // A grant made while away, for example in the settings screen, starts listening right
        // away; otherwise a fresh or reset screen (state NONE) shows IDLE.
        if (!hasMicPermission && hasMicPermission(context)) {
            hasMicPermission = true
            setStateAndShow(State.LISTENING)
        } else if (state === State.NONE) {
            setStateAndShow(State.IDLE)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with reportPending in onStop and onHiddenChanged, so each visible period opens
        // and flushes one pending report.
        acrManager.markPendingReport()
    }

    override fun onStop() {
        super.onStop()
        acrManager.reportPending()
        acrManager.stopRecording()
        // The permission screen is kept when stopped, for example while the app settings screen
        // opened by the allow button is in front.
        if (state === State.MIC_PERMISSION) return
        setStateAndShow(State.NONE)
    }

    private fun initAcrManager() {
        acrManager = AcrManager(requireActivity(), Glide.with(this))
        acrManager.setResultListener(resultListener)
    }

    private fun setupDebugView() {
        // The log view is only set up when the debug flag is on; otherwise it keeps its layout
        // visibility.
        if (FeatureFlags.isDebugViewEnabled()) {
            debugView.visibility = VISIBLE
            debugView.fixedTag = "ACR Cloud"
            debugView.setButtonsVisibility(GONE)
            debugView.updateLogText()
            debugView.requestLayout()

            LogBuffer.addListener(debugLogListener)
        }
    }

    private fun loadFadeAnimations(context: Context?) {
        noSongFoundFadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        noSongFoundFadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        // Both fades last 250 ms, overriding whatever the animation resources set.
        noSongFoundFadeInAnimation.duration = 250
        noSongFoundFadeOutAnimation.duration = 250
        // updateViews sets the container to GONE, so showNoSongFoundView makes it visible again
        // as it starts the fade-in. The fade-out hides it again only once the fade has finished.
        noSongFoundFadeInAnimation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationStart(animation: Animation) {
                noSongFoundContainer.visibility = VISIBLE
            }
        })
        noSongFoundFadeOutAnimation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                noSongFoundContainer.visibility = GONE
            }
        })
    }

    private fun setStateAndShow(state: State) {
        // Posting makes every transition run on the main thread in call order, even when it comes
        // from a manager callback or from inside another transition.
        mainHandler.post {
            updateViews(state)
            this.state = state
            // updateViews has already hidden everything, so each branch only needs to show its own
            // views.
            when (this.state) {
                State.IDLE -> showIdleView()
                State.LISTENING -> startListeningUi()
                State.SONG_FOUND -> showSongFoundView()
                State.NO_SONG_FOUND -> showNoSongFoundView()
                State.MIC_PERMISSION -> retryListening()
                else -> {}
            }
        }
    }

    private fun showIdleView() {
        idleAnimationView.visibility = VISIBLE
        idleContainer.visibility = VISIBLE
        idleAnimationView.startAnimation()
    }

    private fun startListeningUi() {
        val context = context
        // With a null context the permission, network and start steps are skipped, and only the
        // listening view is shown.
        if (context != null) {
            if (!hasMicPermission(context)) {
                Log.w(TAG, "setListeningState: Permissions required")
                // The nested call posts a new transition, which replaces this one after this
                // method returns.
                setStateAndShow(State.MIC_PERMISSION)
                return
            }
            if (!ConnectionMonitor.checkInternetAvailable(context)) {
                ToastHelper.getInstance(context).show(resources.getString(R.string.no_net_message))
                Log.w(TAG, "setListeningState: no internet connection")
                setStateAndShow(State.IDLE)
                return
            }
        }
        listeningAnimationView.visibility = VISIBLE
        // The subscription area is shown only when the manager says this is the last free
        // identification.
        listeningAnimationView.subscriptionContainerVisible = acrManager.isLastFreeIdentification()
        // A failed start is treated like a failed match and goes straight to the retry view.
        if (
            context != null &&
            !acrManager.start(context)
        ) {
            setStateAndShow(State.NO_SONG_FOUND)
            return
        }
    }

    private fun retryListening() {
        showMicPermissionView()
        // Passing true for the rationale flag makes this always issue the system request, whatever
        // the earlier answers were.
        checkAndRequestMicPermission(shouldShowRationale = true, openSettings = false)
    }

    private fun showNoSongFoundView() {
        idleAnimationView.visibility = VISIBLE
        // Made visible before the fade-in starts, because updateViews has just set the container
        // to GONE.
        noSongFoundContainer.visibility = VISIBLE
        noSongFoundContainer.startAnimation(noSongFoundFadeInAnimation)
        idleAnimationView.startAnimation()
    }

    private fun showSongResult(song: AcrData) {
        // Show result Views
        songNameView.text = song.songName
        artistNameView.text = song.artistName
        glide.load(song.artistImageUrl)
            .dontAnimate()
            .placeholder(R.drawable.artista_sem_foto)
            .transform(cropCircleTransformation)
            .into(artistImageView)
        setStateAndShow(State.SONG_FOUND)
        // The outside listener is called at once, before the posted SONG_FOUND transition has run,
        // and is given 3000 ms as the duration.
        listener?.onSongFound(song, 3000)
    }

    private fun showSongFoundView() {
        songFoundContainer.visibility = VISIBLE
        animateSongFound()
    }

    private fun animateSongFound() {
        // The three views start 0, 150 and 300 ms apart and all finish together at 750 ms.
        animateViewIn(artistImageView, 0f, OvershootInterpolator(1.5f))
        animateViewIn(songNameView, 0.2f, AccelerateInterpolator())
        animateViewIn(artistNameView, 0.4f, AccelerateInterpolator())
        songFoundContainer.visibility = VISIBLE
    }

    private fun showMicPermissionView() {
        micAuthorizationContainer.visibility = VISIBLE
        micAuthorizationImageView.setImageResource(R.drawable.identificar_musica)
    }

    private fun showAcrLogo() {
        acrLogoView.setImageResource(R.drawable.acrcloud_white_logo)
    }

    private fun updateViews(state: State) {
        // Recording stops on every transition, including a switch to LISTENING, which then starts
        // it again in startListeningUi.
        acrManager.stopRecording()

        // Stop all animations
        listeningAnimationView.stopAnimations()
        idleAnimationView.stopAnimation()

        // Clearing the running animations first keeps an old fade or slide from finishing on a
        // view that is about to be hidden.
        noSongFoundContainer.clearAnimation()
        artistImageView.clearAnimation()
        songNameView.clearAnimation()
        artistNameView.clearAnimation()

        noSongFoundContainer.visibility = GONE

        // Hide all States
        listeningAnimationView.visibility = GONE
        idleAnimationView.visibility = GONE
        idleContainer.visibility = GONE
        songFoundContainer.visibility = GONE
        hideMicAuthorization()
    }

    private fun hideMicAuthorization() {
        micAuthorizationContainer.visibility = GONE
        // The permission image is cleared here and set again by showMicPermissionView each time
        // that screen is shown.
        ImageViewUtils.clear(micAuthorizationImageView)
    }

    // Slides the view up while fading it in; a larger offset starts later and runs shorter
    private fun animateViewIn(view: View, offset: Float, interpolator: Interpolator) {
        view.clearAnimation()

        // Example: offset 0.2 gives duration 600 and start offset 150, and offset 0.4 gives 450
        // and 300, so every call ends at 750 ms.
        val duration = (750 * (1 - offset)).toInt()
        val set = AnimationSet(true)
        set.setDuration(duration.toLong())
        set.setStartOffset((750 - duration).toLong())
        set.interpolator = interpolator
        // Moves from 50 px below the final position up to that position while the alpha goes from
        // 0 to 1.
        val slideUp = TranslateAnimation(0f, 0f, 50f, 0f)
        set.addAnimation(slideUp)
        val fadeIn = AlphaAnimation(0f, 1f)
        set.addAnimation(fadeIn)

        view.startAnimation(set)
    }

    /**
     * Clears the three images and stops the custom animation views; with true it also releases the
     * manager and drops the outside listener.
     */
    private fun releaseResources(managerAlso: Boolean) {
        ImageViewUtils.clear(artistImageView)
        ImageViewUtils.clear(acrLogoView)
        ImageViewUtils.clear(micAuthorizationImageView)

        if (managerAlso) {
            acrManager.release()
            listener = null
        }

        idleAnimationView.hideCircles()
        listeningAnimationView.hideViews()
        noSongFoundFadeInAnimation.cancel()
        noSongFoundFadeInAnimation.cancel()
    }

    fun setListener(listener: ResultListener?) {
        this.listener = listener
    }

    fun getListener() = listener

    /**
     * Public entry point; unlike the root tap, it does not check the current state or whether a
     * listener is set.
     */
    fun startListening() {
        setStateAndShow(State.LISTENING)
    }

    private fun checkAndRequestMicPermission(shouldShowRationale: Boolean, openSettings: Boolean) {
        val activity = activity ?: return

        // The request goes out when the caller asks for it or when the system says a rationale
        // applies; the allow button passes false for the first, so it falls through to the
        // settings screen when the system reports no rationale, which on Android includes a
        // permission denied for good.
        if (shouldShowRationale || ActivityCompat.shouldShowRequestPermissionRationale(activity, AcrManager.PERMISSIONS[0])) {
            ActivityRestarter.requestPermissions(this, AcrManager.PERMISSIONS, 1564, permissionCallback)
        } else if (openSettings) {
            val intent = Intent()
            intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
            // Opens the app's own details page, where the user can turn on the microphone by hand.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            startActivity(intent)
        }
    }

    /**
     * Settings may be opened here, so the grant can come back only through the onResume check, not
     * through the callback.
     */
    private val micAllowClickListener = View.OnClickListener { checkAndRequestMicPermission(shouldShowRationale = false, openSettings = true) }
    private val permissionCallback: ActivityRestarter.PermissionCallback = object : ActivityRestarter.PermissionCallback {
        override fun shouldRequestPermissions(): Boolean {
            // Asks for permissions only when a context exists and at least one of them is still
            // missing.
            return context != null && !ActivityRestarter.hasPermissions(context, *AcrManager.PERMISSIONS)
        }

        override fun onPermissionsGranted(permissions: List<String>): Boolean {
            val context = context ?: return false
            // Checks every permission again instead of trusting the granted list, then caches the
            // result and starts listening.
            if (ActivityRestarter.hasPermissions(context, *AcrManager.PERMISSIONS)) {
                hasMicPermission = true
                setStateAndShow(State.LISTENING)
                return true
            }
            return false
        }
    }
    private val debugLogListener: LogBuffer.LogListener = object : LogBuffer.LogListener {
        override fun onTagsChanged(newTags: List<String>) {}

        override fun onEntryAdded(tag: String, newLog: CharSequence) {
            // Log entries can arrive from any thread, so the update is skipped when the fragment
            // is detached or the activity is finishing, and is otherwise run on the UI thread.
            val activity = activity ?: return
            if (activity.isFinishing) return
            activity.runOnUiThread { debugView.updateLogText() }
        }
    }
}
