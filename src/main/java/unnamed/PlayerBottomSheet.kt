package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennenex.ouvirmusica.R
import com.fennenex.ouvirmusica.Services.PlayerService

/**
 * A base bottom sheet fragment that implements the binding to the media player and also implements some other
 * common lifecycle logic for its subclasses.
 */
abstract class PlayerBottomSheet : BottomSheetDialogFragment(), PlayerMediaBridge.ServiceListener {

    /**
     * Responsible for setting the correct global styling for the fragment.
     *
     * @param savedInstanceState The saved instance state of the fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Define fragments global style
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LetrasDefaultBottomSheetDialogTheme)
        // The style is set before super.onCreate so the theme is already in place when the dialog
        // is built.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        PlayerMediaBridge.get().disconnect(context)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This connects on every resume, while the bridge is disconnected in onDestroy and the
        // listener removed in onDetach.
        bindToPlayer()
    }

    /**
     * Register the current class as a service listener and bind to the service.
     */
    fun bindToPlayer() {
        // Binding is skipped while detached and retried on the next resume.
        context?.let {
            try {
                PlayerMediaBridge.get().connect(it, this)
            } catch (exception: IllegalStateException) {
                // A failed connect is recorded, not rethrown, so the sheet keeps running without a
                // player.
                CrashlyticsHelper.recordException(exception)
            }
        }
    }

    /**
     * Called when the player service is connected.
     *
     * @param playerService The service that is bound to.
     */
    @CallSuper
    override fun onServiceReady(playerService: PlayerService) {}

    override fun onDetach() {
        PlayerMediaBridge.get().removeListener(this)
        super.onDetach()
    }

    /**
     * Return the PlayerFacade from the connected service, if there's no connected player then this returns null.
     */
    fun getPlaybackInfo(): PlayerFacade? {
        return getPlayerService()?.player
    }

    fun getPlayerService() : PlayerService? {
        return PlayerMediaBridge.get().getConnectedPlayer()
    }

    /**
     * Responsible for cleaning variables and views that were created in the current fragment. Called after the fragment's view is destroyed.
     */
    abstract fun clearViews()

    /**
     * Responsible for dealloc the cached variables and views to prevent memory leak.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // clearViews runs after super.onDestroyView has torn down the view.
        clearViews()
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        super.startActivity(intent, options)
        // The start is tracked only if super.startActivity returns without throwing, and a
        // detached fragment reports a null source component.
        Analytics.instance.trackNavigation(activity?.componentName, intent.component)
    }

    override fun onStart() {
        // BasePlayerFragment subclasses are left out of lifecycle tracking.
        if (this !is BasePlayerFragment) {
            CrashlyticsHelper.trackFragmentLifeCycle(fragmentName = getLogTag(), lifeCyclePeriod = CrashlyticsHelper.LifeCyclePeriod.ON_START)
        }
        super.onStart()
    }

    override fun onStop() {
        if (this !is BasePlayerFragment) {
            CrashlyticsHelper.trackFragmentLifeCycle(fragmentName = javaClass.simpleName, lifeCyclePeriod = CrashlyticsHelper.LifeCyclePeriod.ON_STOP)
        }
        super.onStop()
    }

    abstract fun getLogTag(): String

}
