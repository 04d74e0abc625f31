package unnamed

import androidx.fragment.app.Fragment

/**
 * Base of the app's screen fragments: each names itself for logs and analytics through these
 * names, which a fragment overrides where it wants another than its class name.
 */
abstract class BaseFragment : Fragment() {

    open fun getScreenName(): String = javaClass.simpleName

    open fun getFragmentTag(): String = getScreenName()

    open fun getLogTag(): String = getScreenName()
}
