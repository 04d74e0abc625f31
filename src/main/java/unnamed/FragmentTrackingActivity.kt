package unnamed

import androidx.fragment.app.Fragment

/** A screen that hears when its fragments resume and pause. */
interface FragmentTrackingActivity {
    fun onFragmentResumed(fragment: Fragment)

    fun onFragmentPaused(fragment: Fragment)
}
